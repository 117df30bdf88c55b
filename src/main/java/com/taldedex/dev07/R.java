package com.taldedex.dev07;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher = 2131230965;
        public static int launch_background = 2131230976;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int launcher_icon = 2131689473;

        private mipmap() {}
    }

    public static final class string {
        public static int gcm_defaultSenderId = 2131886211;
        public static int google_api_key = 2131886213;
        public static int google_app_id = 2131886214;
        public static int google_crash_reporting_api_key = 2131886215;
        public static int google_storage_bucket = 2131886216;
        public static int project_id = 2131886327;

        private string() {}
    }

    public static final class style {
        public static int LaunchTheme = 2131951939;
        public static int NormalTheme = 2131951960;

        private style() {}
    }

    public static final class xml {
        public static int styles = 2132082691;

        private xml() {}
    }
}
