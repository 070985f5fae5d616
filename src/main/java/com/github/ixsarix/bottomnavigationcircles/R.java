package com.github.ixsarix.bottomnavigationcircles;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backgroundShape = 2130968652;
        public static final int circleColor = 2130968766;
        public static final int customBackgroundShape = 2130968889;
        public static final int darkIcon = 2130968900;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int colorAccent = 2131099695;
        public static final int colorAccepted = 2131099696;
        public static final int colorBlack = 2131099697;
        public static final int colorCancelled = 2131099698;
        public static final int colorGray = 2131099699;
        public static final int colorGrayBackground = 2131099700;
        public static final int colorGrayCard = 2131099701;
        public static final int colorPending = 2131099702;
        public static final int colorPrimary = 2131099703;
        public static final int colorPrimaryDark = 2131099704;
        public static final int colorStatusBar = 2131099705;
        public static final int colorWhite = 2131099706;
        public static final int gray = 2131099764;
        public static final int purple_200 = 2131100244;
        public static final int purple_500 = 2131100245;
        public static final int purple_700 = 2131100246;
        public static final int teal_200 = 2131100260;
        public static final int teal_700 = 2131100261;
        public static final int transparent = 2131100267;
        public static final int white = 2131100268;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_green_circle = 2131230822;
        public static final int bg_green_rectangle = 2131230823;

        private drawable() {
        }
    }

    public static final class id {
        public static final int circle = 2131296576;
        public static final int roundedRectangle = 2131297022;

        private id() {
        }
    }

    public static final class styleable {
        public static final int BottomNavigationCircles_backgroundShape = 0;
        public static final int BottomNavigationCircles_circleColor = 1;
        public static final int BottomNavigationCircles_customBackgroundShape = 2;
        public static final int BottomNavigationCircles_darkIcon = 3;
        public static final int[] BottomNavigationCircles = {2130968652, 2130968766, 2130968889, 2130968900};

        private styleable() {
        }
    }
}
