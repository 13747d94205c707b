// Stands in for the ad SDK's application-level graph: the app-wide providers an ad scope reads.
package ads.overlay;

import android.content.Context;

public class AppComponent {
  public final InstanceProvider applicationContext;
  public final InstanceProvider appInstance = InstanceProvider.of(this);
  // The app-wide services are not rebuilt: each is a factory of its own named product.
  public final GraphNode
      adUnitConfigProvider = new GraphNode("adUnitConfigProvider"),
      adUnitStoreProvider = new GraphNode("adUnitStoreProvider"),
      backgroundExecutorProvider = new GraphNode("backgroundExecutorProvider"),
      buildInfoProvider = new GraphNode("buildInfoProvider"),
      cacheDirectoryProvider = new GraphNode("cacheDirectoryProvider"),
      clock = new GraphNode("clock"), connectivityProvider = new GraphNode("connectivityProvider"),
      deviceModelProvider = new GraphNode("deviceModelProvider"),
      deviceStateProvider = new GraphNode("deviceStateProvider"),
      environment = new GraphNode("environment"),
      eventLoggerProvider = new GraphNode("eventLoggerProvider"),
      featureFlags = new GraphNode("featureFlags"),
      firstPartyConfigProvider = new GraphNode("firstPartyConfigProvider"),
      lightweightExecutorProvider = new GraphNode("lightweightExecutorProvider"),
      locationProvider = new GraphNode("locationProvider"),
      measurementConfig = new GraphNode("measurementConfig"),
      nativeConfigProvider = new GraphNode("nativeConfigProvider"),
      networkClientProvider = new GraphNode("networkClientProvider"),
      networkSignalProvider = new GraphNode("networkSignalProvider"),
      osVersionProvider = new GraphNode("osVersionProvider"),
      platformInfoProvider = new GraphNode("platformInfoProvider"),
      preferencesProvider = new GraphNode("preferencesProvider"),
      renderExecutorProvider = new GraphNode("renderExecutorProvider"),
      renderHookFactory = new GraphNode("renderHookFactory"),
      renderModeProvider = new GraphNode("renderModeProvider"),
      renderSettingsFactory = new GraphNode("renderSettingsFactory"),
      screenSignalProvider = new GraphNode("screenSignalProvider"),
      sdkStateProvider = new GraphNode("sdkStateProvider"),
      sdkVersionProvider = new GraphNode("sdkVersionProvider"),
      sessionStoreProvider = new GraphNode("sessionStoreProvider"),
      settingsStore = new GraphNode("settingsStore"),
      sharedStateProvider = new GraphNode("sharedStateProvider"),
      storageProvider = new GraphNode("storageProvider"),
      taskExecutorProvider = new GraphNode("taskExecutorProvider"),
      trackerSettingsProvider = new GraphNode("trackerSettingsProvider"),
      uiExecutorProvider = new GraphNode("uiExecutorProvider"),
      webViewClientProvider = new GraphNode("webViewClientProvider"),
      webViewProvider = new GraphNode("webViewProvider"),
      clickReporting = new GraphNode("clickReporting"),
      clickReportingStore = new GraphNode("clickReportingStore"),
      loadReporting = new GraphNode("loadReporting"),
      loadReportingStore = new GraphNode("loadReportingStore"),
      reportLoaderStore = new GraphNode("reportLoaderStore"),
      reportingClock = new GraphNode("reportingClock"),
      reportingConfig = new GraphNode("reportingConfig"),
      reportingEndpoint = new GraphNode("reportingEndpoint"),
      reportingExecutor = new GraphNode("reportingExecutor"),
      reportingQueue = new GraphNode("reportingQueue"),
      reportingStore = new GraphNode("reportingStore"),
      reportingTransport = new GraphNode("reportingTransport");

  public AppComponent(Context context) {
    applicationContext = InstanceProvider.of(context.getApplicationContext());
  }

  static GraphNode clickReportingOf(AppComponent app) { return app.clickReporting; }
  static GraphNode clickReportingStoreOf(AppComponent app) { return app.clickReportingStore; }
  static GraphNode loadReportingOf(AppComponent app) { return app.loadReporting; }
  static GraphNode loadReportingStoreOf(AppComponent app) { return app.loadReportingStore; }
  static GraphNode reportLoaderStoreOf(AppComponent app) { return app.reportLoaderStore; }
  static GraphNode reportingClockOf(AppComponent app) { return app.reportingClock; }
  static GraphNode reportingConfigOf(AppComponent app) { return app.reportingConfig; }
  static GraphNode reportingEndpointOf(AppComponent app) { return app.reportingEndpoint; }
  static GraphNode reportingExecutorOf(AppComponent app) { return app.reportingExecutor; }
  static GraphNode reportingQueueOf(AppComponent app) { return app.reportingQueue; }
  static GraphNode reportingStoreOf(AppComponent app) { return app.reportingStore; }
  static GraphNode reportingTransportOf(AppComponent app) { return app.reportingTransport; }
}
