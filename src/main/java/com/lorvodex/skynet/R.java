package com.lorvodex.skynet;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int skynet_colorAccent = 2131100075;
        public static final int skynet_colorPrimary = 2131100076;
        public static final int skynet_colorPrimaryDark = 2131100077;

        private color() {
        }
    }

    public static final class string {
        public static final int skynet_action_settings = 2131756144;
        public static final int skynet_app_name = 2131756145;
        public static final int skynet_connection_ex = 2131756146;
        public static final int skynet_error_300_399 = 2131756147;
        public static final int skynet_error_400_499 = 2131756148;
        public static final int skynet_error_500_599 = 2131756149;
        public static final int skynet_error_503 = 2131756150;
        public static final int skynet_error_code_other = 2131756151;
        public static final int skynet_host_ex = 2131756152;
        public static final int skynet_lib_name = 2131756153;
        public static final int skynet_navigation_drawer_close = 2131756154;
        public static final int skynet_navigation_drawer_open = 2131756155;
        public static final int skynet_net_other_ex = 2131756156;
        public static final int skynet_server_no_msg = 2131756157;
        public static final int skynet_socket_time_out = 2131756158;

        private string() {
        }
    }
}
