package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f020053;
        public static final int cardCornerRadius = 0x7f020054;
        public static final int cardElevation = 0x7f020055;
        public static final int cardMaxElevation = 0x7f020056;
        public static final int cardPreventCornerOverlap = 0x7f020057;
        public static final int cardUseCompatPadding = 0x7f020058;
        public static final int cardViewStyle = 0x7f020059;
        public static final int contentPadding = 0x7f020089;
        public static final int contentPaddingBottom = 0x7f02008a;
        public static final int contentPaddingLeft = 0x7f02008b;
        public static final int contentPaddingRight = 0x7f02008c;
        public static final int contentPaddingTop = 0x7f02008d;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f040033;
        public static final int cardview_light_background = 0x7f040034;
        public static final int cardview_shadow_end_color = 0x7f040035;
        public static final int cardview_shadow_start_color = 0x7f040036;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f050055;
        public static final int cardview_default_elevation = 0x7f050056;
        public static final int cardview_default_radius = 0x7f050057;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f0e000c;
        public static final int CardView = 0x7f0e00a4;
        public static final int CardView_Dark = 0x7f0e00a5;
        public static final int CardView_Light = 0x7f0e00a6;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f020053, 0x7f020054, 0x7f020055, 0x7f020056, 0x7f020057, 0x7f020058, 0x7f020089, 0x7f02008a, 0x7f02008b, 0x7f02008c, 0x7f02008d };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <p>This symbol is the offset where the {@link com.ralrerel.bhojpurivideo.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
