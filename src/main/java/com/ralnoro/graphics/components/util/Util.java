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
