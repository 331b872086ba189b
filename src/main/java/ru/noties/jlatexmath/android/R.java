package ru.noties.jlatexmath.android;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int jlmv_alignHorizontal = 2130969887;
        public static int jlmv_alignVertical = 2130969888;
        public static int jlmv_background = 2130969889;
        public static int jlmv_latex = 2130969890;
        public static int jlmv_textColor = 2130969891;
        public static int jlmv_textSize = 2130969892;

        private attr() {
        }
    }

    public static final class id {
        public static int center = 2131362188;
        public static int end = 2131362560;
        public static int start = 2131364796;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] JLatexMathView = new int[]{2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892};
        public static int JLatexMathView_jlmv_alignHorizontal = 0;
        public static int JLatexMathView_jlmv_alignVertical = 1;
        public static int JLatexMathView_jlmv_background = 2;
        public static int JLatexMathView_jlmv_latex = 3;
        public static int JLatexMathView_jlmv_textColor = 4;
        public static int JLatexMathView_jlmv_textSize = 5;

        private styleable() {
        }
    }
}
