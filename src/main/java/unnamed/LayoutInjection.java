package unnamed;

public final class LayoutInjection {

	/**
	 * Whether layout injection is enabled
	 * 
	 * @return boolean enabled
	 */
	public static boolean isEnabled() {
		return Defaults.enabled;
	}

	/**
	 * Get the current LayoutInjector, initializing it first if none is set yet
	 * 
	 * @return LayoutInjector
	 */
	public static LayoutInjector getInjector() {
		if (Defaults.injector == null) InjectorBootstrap.init();
		return Defaults.injector;
	}

	public static class Defaults {

		private static boolean enabled;
		private static InjectionListener listener;
		private static LayoutInjector injector;

		static {
			// Runs once, when Defaults is first loaded, such as by the first isEnabled or
			// getInjector call.
			InjectionInit.init();
		}

		/**
		 * Set the injection listener. Note: only the first listener set is
		 * kept
		 * 
		 * @param callback the listener to register
		 */
		public static void setListener(InjectionListener callback) {
			// A null callback leaves the slot empty, so a later listener can still register; once
			// set, later calls are ignored.
			if (Defaults.listener == null) Defaults.listener = callback;
		}

		public static void setInjector(LayoutInjector injector) {
			Defaults.injector = injector;
		}

	}

}
