package app.info;

/**
 * Holder for protobuf-lite enums. Each enum follows one pattern: a wire number per constant, a
 * *_VALUE int constant for it, forNumber for lookup, and an EnumLiteMap that protobuf uses when
 * parsing.
 */
public final class AppProtos {

	public enum LoginRole implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_7(0),
		LOGIN_ROLE_VISITOR(1),
		LOGIN_ROLE_LOGOUT(2),
		LOGIN_ROLE_LOGIN(3),
		LOGIN_ROLE_VISITOR_PRELOADED(4),
		LOGIN_ROLE_VISITOR_NONPRELOADED(5),
		/**
		 * UNRECOGNIZED stands for a wire number this enum does not list. Its -1 is never returned
		 * by forNumber, so it must not be used as a real wire value.
		 */
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_7 = 0;
		 */
		public static final int DEFAULT_7_VALUE = 0;
		/**
		 * LOGIN_ROLE_VISITOR = 1;
		 */
		public static final int LOGIN_ROLE_VISITOR_VALUE = 1;
		/**
		 * LOGIN_ROLE_LOGOUT = 2;
		 */
		public static final int LOGIN_ROLE_LOGOUT_VALUE = 2;
		/**
		 * LOGIN_ROLE_LOGIN = 3;
		 */
		public static final int LOGIN_ROLE_LOGIN_VALUE = 3;
		/**
		 * LOGIN_ROLE_VISITOR_PRELOADED = 4;
		 */
		public static final int LOGIN_ROLE_VISITOR_PRELOADED_VALUE = 4;
		/**
		 * LOGIN_ROLE_VISITOR_NONPRELOADED = 5;
		 */
		public static final int LOGIN_ROLE_VISITOR_NONPRELOADED_VALUE = 5;


		@Override
		public final int getNumber() {
			// Calling this on UNRECOGNIZED returns -1. That is not a valid value to write back on
			// the wire, so callers must check for UNRECOGNIZED before serializing.
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static LoginRole valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Maps a wire number to its constant. Any number outside 0..5, including negatives and -1,
		 * returns null, not UNRECOGNIZED, so callers must handle null. Adding a constant needs a
		 * new case here and a matching *_VALUE field.
		 */
		public static LoginRole forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_7;
				case 1: return LOGIN_ROLE_VISITOR;
				case 2: return LOGIN_ROLE_LOGOUT;
				case 3: return LOGIN_ROLE_LOGIN;
				case 4: return LOGIN_ROLE_VISITOR_PRELOADED;
				case 5: return LOGIN_ROLE_VISITOR_NONPRELOADED;
				// A null here is what tells protobuf the number is unknown. Returning a constant
				// would hide unknown values from callers.
				default: return null;
			}
		}

		/**
		 * Protobuf runtime uses this map to resolve enum fields while parsing. It must keep
		 * delegating to forNumber so both paths agree.
		 */
		public static com.google.protobuf.Internal.EnumLiteMap<LoginRole>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * This is a stateless shared instance. It is safe to create once because it only forwards
		 * to the static forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				LoginRole> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<LoginRole>() {
						@Override
						public LoginRole findValueByNumber(int number) {
							return LoginRole.forNumber(number);
						}
					};

		/**
		 * This is the wire number and never changes after construction. Renumbering an existing
		 * constant breaks compatibility with data already stored or sent.
		 */
		private final int value;

		private LoginRole(int value) {
			this.value = value;
		}
	}

	/**
	 * The number 0 (DEFAULT_6) is the proto3 default, so an unset field reads as DEFAULT_6, not as
	 * new_customer.
	 */
	public enum CustomerType implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_6(0),
		new_customer(1),
		old_customer(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_6 = 0;
		 */
		public static final int DEFAULT_6_VALUE = 0;
		/**
		 * new_customer = 1;
		 */
		public static final int new_customer_VALUE = 1;
		/**
		 * old_customer = 2;
		 */
		public static final int old_customer_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static CustomerType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Only 0..2 are known. Any other number returns null.
		 */
		public static CustomerType forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_6;
				case 1: return new_customer;
				case 2: return old_customer;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<CustomerType>
			internalGetValueMap() {
			return internalValueMap;
		}
		private static final com.google.protobuf.Internal.EnumLiteMap<
				CustomerType> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<CustomerType>() {
						@Override
						public CustomerType findValueByNumber(int number) {
							return CustomerType.forNumber(number);
						}
					};

		private final int value;

		private CustomerType(int value) {
			this.value = value;
		}
	}

	/**
	 * As in the other enums, 0 (DEFAULT_5) is what an unset field decodes to. It is distinct from
	 * both COLD and HOT.
	 */
	public enum AppStartMode implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_5(0),
		APP_START_MODE_COLD(1),
		APP_START_MODE_HOT(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_5 = 0;
		 */
		public static final int DEFAULT_5_VALUE = 0;
		/**
		 * APP_START_MODE_COLD = 1;
		 */
		public static final int APP_START_MODE_COLD_VALUE = 1;
		/**
		 * APP_START_MODE_HOT = 2;
		 */
		public static final int APP_START_MODE_HOT_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static AppStartMode valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Only 0..2 are known. Any other number returns null.
		 */
		public static AppStartMode forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_5;
				case 1: return APP_START_MODE_COLD;
				case 2: return APP_START_MODE_HOT;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<AppStartMode>
			internalGetValueMap() {
			return internalValueMap;
		}
		private static final com.google.protobuf.Internal.EnumLiteMap<
				AppStartMode> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<AppStartMode>() {
						@Override
						public AppStartMode findValueByNumber(int number) {
							return AppStartMode.forNumber(number);
						}
					};

		private final int value;

		private AppStartMode(int value) {
			this.value = value;
		}
	}

	/**
	 * Zero (DEFAULT_4) means the field was unset. NORMAL and SILENT start at 1.
	 */
	public enum AppMode implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_4(0),
		APP_OS_MODE_NORMAL(1),
		APP_OS_MODE_SILENT(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_4 = 0;
		 */
		public static final int DEFAULT_4_VALUE = 0;
		/**
		 * APP_OS_MODE_NORMAL = 1;
		 */
		public static final int APP_OS_MODE_NORMAL_VALUE = 1;
		/**
		 * APP_OS_MODE_SILENT = 2;
		 */
		public static final int APP_OS_MODE_SILENT_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static AppMode valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Only 0..2 are known. Any other number returns null.
		 */
		public static AppMode forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_4;
				case 1: return APP_OS_MODE_NORMAL;
				case 2: return APP_OS_MODE_SILENT;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<AppMode>
			internalGetValueMap() {
			return internalValueMap;
		}
		private static final com.google.protobuf.Internal.EnumLiteMap<
				AppMode> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<AppMode>() {
						@Override
						public AppMode findValueByNumber(int number) {
							return AppMode.forNumber(number);
						}
					};

		private final int value;

		private AppMode(int value) {
			this.value = value;
		}
	}

	/**
	 * The numbers 0..9 are fixed wire values. Constant names keep their mixed case because the
	 * *_VALUE fields and switch cases refer to them by those exact names.
	 */
	public enum Platform implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_3(0),
		iOS(1),
		Android(2),
		ReactNative(3),
		MobileBrowser(4),
		WechatBrowser(5),
		WechatMiniProgram(6),
		PC(7),
		iOSBrowser(8),
		AndroidBrowser(9),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_3 = 0;
		 */
		public static final int DEFAULT_3_VALUE = 0;
		/**
		 * iOS = 1;
		 */
		public static final int iOS_VALUE = 1;
		/**
		 * Android = 2;
		 */
		public static final int Android_VALUE = 2;
		/**
		 * ReactNative = 3;
		 */
		public static final int ReactNative_VALUE = 3;
		/**
		 * MobileBrowser = 4;
		 */
		public static final int MobileBrowser_VALUE = 4;
		/**
		 * WechatBrowser = 5;
		 */
		public static final int WechatBrowser_VALUE = 5;
		/**
		 * WechatMiniProgram = 6;
		 */
		public static final int WechatMiniProgram_VALUE = 6;
		/**
		 * PC = 7;
		 */
		public static final int PC_VALUE = 7;
		/**
		 * iOSBrowser = 8;
		 */
		public static final int iOSBrowser_VALUE = 8;
		/**
		 * AndroidBrowser = 9;
		 */
		public static final int AndroidBrowser_VALUE = 9;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static Platform valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Only 0..9 are known. For example, 10 returns null even though ChannelType accepts 10.
		 */
		public static Platform forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_3;
				case 1: return iOS;
				case 2: return Android;
				case 3: return ReactNative;
				case 4: return MobileBrowser;
				case 5: return WechatBrowser;
				case 6: return WechatMiniProgram;
				case 7: return PC;
				case 8: return iOSBrowser;
				case 9: return AndroidBrowser;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<Platform>
			internalGetValueMap() {
			return internalValueMap;
		}
		private static final com.google.protobuf.Internal.EnumLiteMap<
				Platform> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
						@Override
						public Platform findValueByNumber(int number) {
							return Platform.forNumber(number);
						}
					};

		private final int value;

		private Platform(int value) {
			this.value = value;
		}
	}

	/**
	 * Zero (DEFAULT_2) means unset. Code that picks behaviour by environment must treat it
	 * separately from DEVELOP and RELEASE.
	 */
	public enum Environment2 implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_2(0),
		ENVIRONMENT_DEVELOP(1),
		ENVIRONMENT_RELEASE(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_2 = 0;
		 */
		public static final int DEFAULT_2_VALUE = 0;
		/**
		 * ENVIRONMENT_DEVELOP = 1;
		 */
		public static final int ENVIRONMENT_DEVELOP_VALUE = 1;
		/**
		 * ENVIRONMENT_RELEASE = 2;
		 */
		public static final int ENVIRONMENT_RELEASE_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static Environment2 valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Only 0..2 are known. Any other number returns null.
		 */
		public static Environment2 forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_2;
				case 1: return ENVIRONMENT_DEVELOP;
				case 2: return ENVIRONMENT_RELEASE;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<Environment2>
			internalGetValueMap() {
			return internalValueMap;
		}
		private static final com.google.protobuf.Internal.EnumLiteMap<
				Environment2> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<Environment2>() {
						@Override
						public Environment2 findValueByNumber(int number) {
							return Environment2.forNumber(number);
						}
					};

		private final int value;

		private Environment2(int value) {
			this.value = value;
		}
	}

	/**
	 * This enum covers 0..10, one more than Platform. The two enums are not index-aligned: for
	 * example, 3 is rnT here and ReactNative in Platform, while 4 is mpT here and MobileBrowser
	 * there. Do not convert between them by number.
	 */
	public enum ChannelType implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_1(0),
		iOST(1),
		andrT(2),
		rnT(3),
		mpT(4),
		wapT(5),
		wxmpT(6),
		bdmpT(7),
		ttmpT(8),
		qqmpT(9),
		apmpT(10),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_1 = 0;
		 */
		public static final int DEFAULT_1_VALUE = 0;
		/**
		 * iOST = 1;
		 */
		public static final int iOST_VALUE = 1;
		/**
		 * andrT = 2;
		 */
		public static final int andrT_VALUE = 2;
		/**
		 * rnT = 3;
		 */
		public static final int rnT_VALUE = 3;
		/**
		 * mpT = 4;
		 */
		public static final int mpT_VALUE = 4;
		/**
		 * wapT = 5;
		 */
		public static final int wapT_VALUE = 5;
		/**
		 * wxmpT = 6;
		 */
		public static final int wxmpT_VALUE = 6;
		/**
		 * bdmpT = 7;
		 */
		public static final int bdmpT_VALUE = 7;
		/**
		 * ttmpT = 8;
		 */
		public static final int ttmpT_VALUE = 8;
		/**
		 * qqmpT = 9;
		 */
		public static final int qqmpT_VALUE = 9;
		/**
		 * apmpT = 10;
		 */
		public static final int apmpT_VALUE = 10;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static ChannelType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Only 0..10 are known. Any other number returns null.
		 */
		public static ChannelType forNumber(int value) {
			switch (value) {
				case 0: return DEFAULT_1;
				case 1: return iOST;
				case 2: return andrT;
				case 3: return rnT;
				case 4: return mpT;
				case 5: return wapT;
				case 6: return wxmpT;
				case 7: return bdmpT;
				case 8: return ttmpT;
				case 9: return qqmpT;
				case 10: return apmpT;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<ChannelType>
			internalGetValueMap() {
			return internalValueMap;
		}
		private static final com.google.protobuf.Internal.EnumLiteMap<
				ChannelType> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<ChannelType>() {
						@Override
						public ChannelType findValueByNumber(int number) {
							return ChannelType.forNumber(number);
						}
					};

		private final int value;

		private ChannelType(int value) {
			this.value = value;
		}
	}


}
