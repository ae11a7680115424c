package com.ralnoro.graphics.components.util;

import com.ralnoro.graphics.components.TextStyle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Helpers shared by the component models: null-safe comparison, copying and applying of models.
 */
public final class Util {

    private Util() {
    }

    private static final java.awt.Color[] CYCLE_COLORS = { new java.awt.Color(102, 153, 204), new java.awt.Color(204, 102, 102),
            new java.awt.Color(153, 204, 102), new java.awt.Color(255, 204, 102), new java.awt.Color(153, 102, 204),
            new java.awt.Color(102, 204, 204), new java.awt.Color(204, 153, 102), new java.awt.Color(153, 153, 153) };

    /**
     * The colour of the index-th item when the items take the colours of a list in turn (a
     * built-in list when colors is null or empty).
     */
    public static java.awt.Color newCycledColor(java.awt.Color[] colors, int index) {
        java.awt.Color[] c = (colors == null || colors.length == 0) ? CYCLE_COLORS : colors;
        return c[Math.abs(index) % c.length];
    }

    /** Null-safe comparison; arrays compare by content. */
    public static final class Evaluate {
        private Evaluate() {
        }

        public static boolean isEqual(Object a, Object b) {
            if (a == b) {
                return true;
            }
            if (a == null || b == null) {
                return false;
            }
            if (a.getClass().isArray() && b.getClass().isArray()) {
                return Arrays.deepEquals(new Object[] { a }, new Object[] { b });
            }
            return a.equals(b);
        }

        public static boolean isEqual(int a, int b) {
            return a == b;
        }

        public static boolean isEqual(boolean a, boolean b) {
            return a == b;
        }

        public static boolean isEqual(double a, double b) {
            return Double.compare(a, b) == 0;
        }
    }

    /** Copies a model: through its public clone() when it has one, else by serialization. */
    public static final class Copier {
        private Copier() {
        }

        public static Object copyOf(Object source) {
            if (source == null) {
                return null;
            }
            try {
                Method m = source.getClass().getMethod("clone");
                return m.invoke(source);
            } catch (NoSuchMethodException e) {
                // no public clone: copy by serialization below
            } catch (Exception e) {
                throw new IllegalStateException("cannot copy " + source.getClass().getName(), e);
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(source);
                out.close();
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                return in.readObject();
            } catch (Exception e) {
                throw new IllegalStateException("cannot copy " + source.getClass().getName(), e);
            }
        }
    }

    /** Applies the contents of one model onto another. */
    public static final class Conveyer {
        private Conveyer() {
        }

        /**
         * Applies <code>from</code> onto <code>to</code> and returns <code>to</code>; when <code>to</code> is null a
         * new TextStyle is made; when <code>from</code> is null the result is null.
         */
        public static TextStyle applyTextStyle_ReplaceAsNeeded(TextStyle from, TextStyle to) {
            if (from == null) {
                return null;
            }
            if (to == null) {
                to = new TextStyle();
            }
            to.apply(from);
            return to;
        }
    }
}
