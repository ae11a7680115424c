#!/bin/sh
# Starts the WebDAV content server (Debian's apache2 with mod_dav) on 127.0.0.1.
# Usage: webdav/start.sh [port] [folder]   (defaults: 8180, target/webdav); content lives in <folder>/htdocs.
set -e
PORT=${1:-8180}
ROOT=$(mkdir -p "${2:-target/webdav}" && cd "${2:-target/webdav}" && pwd)
HERE=$(cd "$(dirname "$0")" && pwd)
# apache2's workers run as www-data and keep the content and the lock database in DATA: the folder itself, or, where
# www-data cannot enter it (a mode-700 folder above it), a folder in /tmp to which <folder>/htdocs links.
DATA=$ROOT
if ! runuser -u www-data -- test -x "$ROOT"; then
    if [ ! -L "$ROOT/htdocs" ]; then
        DATA=$(mktemp -d /tmp/webdav.XXXXXX)
        chmod 755 "$DATA"
        mkdir -p "$ROOT/htdocs" && mv "$ROOT/htdocs" "$DATA/htdocs"
        ln -s "$DATA/htdocs" "$ROOT/htdocs"
    fi
    DATA=$(dirname "$(readlink "$ROOT/htdocs")")
fi
mkdir -p "$DATA/htdocs" "$DATA/run" "$ROOT/run" "$ROOT/logs"
chown www-data:www-data "$DATA/htdocs" "$DATA/run"
sed -e "s#@ROOT@#$ROOT#g" -e "s#@DATA@#$DATA#g" -e "s#@PORT@#$PORT#g" "$HERE/httpd.conf.in" > "$ROOT/httpd.conf"
if [ -f "$ROOT/run/httpd.pid" ] && kill -0 "$(cat "$ROOT/run/httpd.pid")" 2>/dev/null; then
    echo "WebDAV server already runs on http://127.0.0.1:$PORT/"; exit 0
fi
/usr/sbin/apache2 -f "$ROOT/httpd.conf" -k start
for i in 1 2 3 4 5 6 7 8 9 10; do
    [ -f "$ROOT/run/httpd.pid" ] && break; sleep 0.5
done
echo "WebDAV server on http://127.0.0.1:$PORT/ serving $DATA/htdocs"
