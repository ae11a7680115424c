#!/bin/sh
# Stops the WebDAV content server started by webdav/start.sh.  Usage: webdav/stop.sh [folder]
ROOT=${1:-target/webdav}
[ -f "$ROOT/httpd.conf" ] && /usr/sbin/apache2 -f "$(cd "$ROOT" && pwd)/httpd.conf" -k stop
