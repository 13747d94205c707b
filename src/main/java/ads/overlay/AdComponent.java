/*
 * Assembles, for one ad scope, a graph of factories and providers from the app-wide AppComponent
 * and the modules handed to the constructor, and exposes it through two getters and two session
 * builders. The constructor assigns every field in dependency order: each factory receives
 * providers assigned before it, and map, set and list containers gather command handlers, signal
 * sources, listeners and renderers. Those containers feed aggregate factories such as the command
 * registry, signal collector, renderer registry, load tracker and interaction tracker. These all
 * converge on adRequestFactoryProvider and bannerFactoryProvider, the two providers read by
 * getAdRequestFactory and getBannerFactory. Session components receive this instance and the
 * shared appModule, so the graph's public fields stay reachable from them.
 */
package ads.overlay;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

// Builds the provider graph for one ad scope and hands out its factories.
public final class AdComponent extends BaseAdComponent {
  /**
   * App-wide component that supplies the shared providers read by the constructor, such as the
   * clock, executors, settings store and application context. It is also passed unchanged to every
   * component built by createAdSession and createPageSession.
   */
  public final AppComponent appModule;

  /**
   * The ad scope this graph serves. The constructor wraps it twice: in scopeFactory, which feeds
   * scopeSignal and rendererRegistryProvider, and in scopeHandle, which feeds recursiveRenderer
   * and rendererSelectorProvider.
   */
  public final AdScope scope;

  /**
   * Built from adConfigModule and handed to many factories: ad state, request context, most signal
   * factories, the request builder, the native ad mapper and builder, and several reporting
   * factories.
   */
  public ConfigHolderFactory configHolder;

  public ObjectProvider deviceInfoProvider;

  public ObjectProvider displayMetricsProvider;

  public ObjectProvider adStateProvider;

  public AdRequestContextFactory requestContextFactory;

  public AppInfoFactory appInfoFactory;

  public ObjectProvider requestIdProvider;

  public ObjectProvider adTaskProvider;

  public ObjectProvider signalsProvider;

  public ObjectProvider rendererProvider;

  /**
   * Keyed by PipelineStage with two entries, SIGNALS and RENDERER, in that insertion order.
   * stageRunner is built from this map together with adTaskProvider.
   */
  public MapProvider stageProviders;

  public StageRunnerFactory stageRunner;

  public ObjectProvider signalCollectorProvider;

  /**
   * Holds two single-element providers and no collection providers; signalAggregatorProvider is
   * its only consumer here.
   */
  public SetProvider signalSources;

  public ObjectProvider signalAggregatorProvider;

  public SetProvider clickSources;

  public ObjectProvider requestQueueProvider;

  public ObjectProvider clickHandlerProvider;

  public ObjectProvider listenerProvider;

  public ObjectProvider viewerSessionProvider;

  public ViewerListenerFactory viewerListener;

  public ObjectProvider trackerProvider;

  public TrackerContextFactory trackerContext;

  public TrackerPolicyFactory trackerPolicy;

  public TrackerConfigFactory trackerConfig;

  public TrackerFactory tracker;

  public ObjectProvider reporterProvider;

  /**
   * Combines two single providers, listenerProvider and reporterProvider, with two collection
   * providers, signalCollectorProvider and viewerListener. listenerDispatcher wraps it, and
   * eventBusProvider is built from that dispatcher.
   */
  public SetProvider listenerSet;

  public ListenerDispatcherFactory listenerDispatcher;

  public ObjectProvider eventBusProvider;

  public ConsentFactory appMeasurementNpaHandler;

  public InspectorFactory inspectorServerDataHandler;

  /**
   * String-keyed handlers for setAppMeasurementNPA and setInspectorServerData. They are kept apart
   * from commandHandlers, but both maps go into commandRegistry.
   */
  public MapProvider settingHandlers;

  public ObjectProvider adContextProvider;

  public CookieHandlerFactory cookieHandler;

  public RenderModeFactory renderInBrowserHandler;

  public ObjectProvider contentUrlOptOutHandler;

  public VerticalOptOutFactory contentVerticalOptOutHandler;

  public factories.ModuleFactory consentConfigHandler;

  public GestureFactory inspectorGestureHandler;

  public DeviceSettingFactory testModeHandler;

  /**
   * Seven string-keyed handlers built through MapProviderBuilder rather than a LinkedHashMap.
   */
  public MapProvider commandHandlers;

  /**
   * Joins settingHandlers and commandHandlers into one registry, which is handed to
   * adRequestFactoryProvider.
   */
  public CommandRegistryFactory commandRegistry;

  public SdkEnvironmentFactory sdkEnvironment;

  public ObjectProvider adSizeProvider;

  public ObjectProvider platformServiceProvider;

  public ObjectProvider appMetadataProvider;

  public LoaderFactory requestLoader;

  /**
   * Wraps the possibly null requestModule; taskRunnerProvider and requestConsentSignal both take
   * this wrapper instead of the raw module.
   */
  public InstanceProvider requestModuleInstance;

  public ObjectProvider taskRunnerProvider;

  public ObjectProvider resultListenerProvider;

  public ObjectProvider stateTrackerProvider;

  public ObjectProvider queueListenerProvider;

  public ObjectProvider stateListenerProvider;

  public ViewerEventFactory viewerEventListeners;

  public RenderingListenerFactory renderingListeners;

  public ObjectProvider configStoreProvider;

  public ConfigListenerFactory configListener;

  public AdContextWrapperFactory adContextWrapper;

  public ObjectProvider contextHolderProvider;

  public ObjectProvider eventContextProvider;

  public factories.ModuleFactory viewerModule;

  public ContextHolderFactory viewerModuleSignals;

  public ConfigSignalFactory configSignals;

  public AdLoadFactory adLoadFactory;

  public ScopeFactory scopeFactory;

  public ScopedSignalFactory scopeSignal;

  /**
   * One single provider, backgroundHandler, and one collection provider, scopeSignal. Three
   * factories share it: adLoadSignal, contextSignal and scopeSetSignal.
   */
  public SetProvider scopeSignals;

  public SignalComposerFactory adLoadSignal;

  public ObjectProvider backgroundStateProvider;

  public ObjectProvider backgroundSignalProvider;

  public BackgroundSignalFactory backgroundSignalFactory;

  public BackgroundTaskSignalFactory backgroundTaskSignal;

  public NetworkSignalFactory networkSignal;

  public ClickHandlerFactory clickSignal;

  public ContextSignalFactory contextSignal;

  public DeviceSignalFactory deviceSignal;

  public ConfigListenerFactory adContextSignal;

  public RenderModeFactory scopeSetSignal;

  public ConfigExtrasFactory configExtras;

  public SignalBridgeFactory extrasSignal;

  public AppSignalFactory appContextSignal;

  public WrapperSignalFactory contextWrapperSignal;

  public ConsentFactory requestConsentSignal;

  public SignalComposerFactory clockSignal;

  public SignalBridgeFactory appSignal;

  public ObjectProvider platformStateProvider;

  public StateSignalFactory platformStateSignal;

  public LocaleSignalFactory localeSignal;

  public PackageSignalFactory packageSignal;

  public ThreadSignalFactory threadSignal;

  public ContextSignalFactory storageSignal;

  public CacheSignalFactory cacheSignal;

  public MeasurementSignalFactory measurementSignal;

  public AppSignalFactory sharedStateSignal;

  public ObjectProvider cacheProvider;

  public AdUnitSignalFactory adUnitSignal;

  public ContextHolderFactory appInfoSignal;

  public InstanceProvider uiModuleInstance;

  public GestureFactory uiSignal;

  /**
   * Fields from here down are final, so Java rejects any read of them in the constructor before
   * they are assigned. The non-final fields above are not protected that way: moving one of their
   * assignments below a factory that reads it still compiles, but that factory silently receives
   * null.
   */
  public final RequestSignalFactory requestSignal;

  public final LocationSignalFactory locationSignal;

  public final RequestSignalFactory preferenceSignal;

  public final EnvironmentSignalFactory environmentSignal;

  public final SignalBridgeFactory configHolderSignal;

  public final NetworkStateSignalFactory networkStateSignal;

  public final SdkSignalFactory sdkSignal;

  public final ScopedSignalFactory appScopeSignal;

  public final SignalComposerFactory deviceConfigSignal;

  /**
   * The largest set in the graph: 37 single providers and one collection provider,
   * viewerModuleSignals. Only signalCollector consumes it.
   */
  public final SetProvider signalSet;

  /**
   * Joins signalSet with deviceInfoProvider and the UI executor; requestBuilder takes it as one of
   * its ten inputs.
   */
  public final SignalCollectorFactory signalCollector;

  /**
   * Shared by trackingRequest and adRequestFactoryProvider, so request building and tracking work
   * from the same inputs.
   */
  public final RequestBuilderFactory requestBuilder;

  public final TrackingRequestFactory trackingRequest;

  public final ObjectProvider trackingRequestProvider;

  public final ObjectProvider trackingListenerProvider;

  /**
   * Five single providers and two collection providers, viewerEventListeners and
   * renderingListeners; bannerFactoryProvider is built from it.
   */
  public final SetProvider bannerListeners;

  /**
   * The provider behind getBannerFactory. renderPipeline also takes it, so the banner factory
   * feeds into the ad request path as well.
   */
  public final ObjectProvider bannerFactoryProvider;

  public final AdConfigFlagsFactory configFlags;

  public final ObjectProvider renderPolicyProvider;

  public final ObjectProvider renderSessionProvider;

  public final ScopeHandleFactory scopeHandle;

  public final ConfigDefaultsFactory configDefaults;

  public final RenderingOptionsFactory renderingOptions;

  public final RecursiveRendererFactory recursiveRenderer;

  /**
   * One entry, keyed "RecursiveRendererNative"; rendererRegistryProvider takes it as the first of
   * its three renderer maps.
   */
  public final MapProvider recursiveRenderers;

  /**
   * Wraps this component through InstanceProvider.of; firstPartyRenderer takes it as its first
   * argument.
   */
  public final InstanceProvider componentInstance;

  public final EventBusFactory thirdPartyRenderSupport;

  public final ThirdPartyRendererFactory thirdPartyRenderer;

  public final CachedRenderFactory cachedRenderSupport;

  public final ViewerListenerFactory rtbRenderSupport;

  public final ThirdPartyRendererFactory rtbNativeRenderer;

  /**
   * Two entries, "ThirdPartyRenderer" and "RtbRendererNative", kept in insertion order by the
   * LinkedHashMap.
   */
  public final MapProvider thirdPartyRenderers;

  public final ObjectProvider devicePropertiesProvider;

  public final ObjectProvider deviceEventBusProvider;

  public final ObjectProvider nativeAdAssetsProvider;

  public final factories.ModuleFactory featureModule;

  public final ObjectProvider nativeAdLoaderProvider;

  public final ObjectProvider nativeSchedulerProvider;

  public final ObjectProvider nativeAdMapperProvider;

  public final NativeAdBuilderFactory nativeAdBuilder;

  public final NativeAdValidatorFactory nativeAdValidator;

  public final NativeRendererFactory nativeRenderer;

  public final RendererRegistryFactory firstPartyRenderer;

  /**
   * One entry, keyed "FirstPartyRenderer".
   */
  public final MapProvider firstPartyRenderers;

  public final ObjectProvider rendererSelectorProvider;

  /**
   * Combines all three renderer maps with rendererSelectorProvider and scopeFactory;
   * renderPipeline receives it.
   */
  public final ObjectProvider rendererRegistryProvider;

  public final AdRenderPipelineFactory renderPipeline;

  public final DataListenerFactory dataListener;

  public final ObjectProvider taskListenerProvider;

  /**
   * Two single providers and no collection providers; requestListenerProvider wraps the set.
   */
  public final SetProvider requestListeners;

  public final ObjectProvider requestListenerProvider;

  /**
   * An InstanceProvider over null; adRequestFactoryProvider receives it in the slot after
   * requestListenerProvider.
   */
  public final InstanceProvider emptyInstance;

  public final ReportingContextFactory reportingContext;

  public final ReportingClockFactory reportingClock;

  public final ReportingClientFactory reportingClient;

  public final ReportingPipelineFactory reportingPipeline;

  public final ContextReporterFactory contextReporter;

  public final ReportSenderFactory reportSender;

  public final ReportSchedulerFactory reportScheduler;

  /**
   * A list with a single element, reportScheduler; loadTracker takes it.
   */
  public final ListProvider reportSchedulers;

  public final DataLoadListenerFactory dataLoadListener;

  public final ObjectProvider taskLoadListenerProvider;

  public final ObjectProvider loadReporterProvider;

  public final ObjectProvider viewerLoadListenerProvider;

  public final ObjectProvider stateLoadListenerProvider;

  public final EventBusFactory viewerBusListener;

  public final RenderLoadListenerFactory renderLoadListeners;

  public final PackageSignalFactory configLoadListener;

  public final ReportLoaderFactory reportLoader;

  public final ObjectProvider reportLoadListenerProvider;

  /**
   * Six single providers and two collection providers, viewerBusListener and renderLoadListeners.
   */
  public final SetProvider loadListeners;

  /**
   * Shared by loadTracker and interactionTracker, so both dispatch to the same loadListeners set.
   */
  public final LoadListenerDispatcherFactory loadListenerDispatcher;

  public final LoadTrackerFactory loadTracker;

  public final ImpressionContextFactory impressionContext;

  public final ImpressionReporterFactory impressionReporter;

  public final ImpressionTrackerFactory impressionTracker;

  public final ClickContextFactory clickContext;

  public final ClickReporterFactory clickReporter;

  public final ClickTrackerFactory clickTracker;

  public final InteractionTrackerFactory interactionTracker;

  /**
   * The top of the request graph, read by getAdRequestFactory; it is the last field the request
   * path depends on.
   */
  public final ObjectProvider adRequestFactoryProvider;

  public final ViewerUnloadFactory viewerUnloadListener;

  public final RenderUnloadFactory renderUnloadListener;

  public final DataUnloadFactory dataUnloadListener;

  public final factories.ListenerFactory viewerClickListener;

  public final RenderHookFactory renderHooks;

  public final ConfigOverridesFactory configOverrides;

  public final ListenerBindingFactory dataBindingListener;

  public final ObjectProvider taskReporterProvider;

  public final ContextSignalFactory viewerContextSignal;

  public final RenderEventFactory renderEvents;

  public final ConfigListenerFactory dataConfigListener;

  public final ObjectProvider taskStateProvider;

  public final ViewerHandlerFactory viewerHandler;

  public final RenderSettingsFactory renderSettings;

  public final RenderUnloadFactory renderCloseListener;

  public final RenderingListenerFactory renderingOpenListener;

  public final RenderVisibilityFactory renderVisibility;

  public final ObjectProvider dataLoaderProvider;

  public final ObjectProvider taskSignalProvider;

  public final ObjectProvider stateClickProvider;

  public final ViewerAdapterFactory viewerAdapter;

  public final RenderSurfaceFactory renderSurface;

  public final RenderLoadListenerFactory defaultRenderLoadListener;

  public final ObjectProvider trackingContextProvider;

  public final ViewerGestureFactory viewerGestureListener;

  public final RenderGestureFactory renderGestureListener;

  /**
   * Built only from collection providers: viewerGestureListener and renderGestureListener.
   */
  public final SetProvider gestureListeners;

  public final ObjectProvider gestureDispatcherProvider;

  public final RenderGestureFactory defaultRenderGestureListener;

  public final EmptyRenderFactory emptyRender;

  public final factories.RenderingAdapterFactory renderingAdapter;

  public final RenderControllerFactory renderController;

  public final RenderAttachFactory renderAttach;

  public final RequestSignalFactory configStateSignal;

  public final RenderEventFactory secondaryRenderEvents;

  public final RenderDetachFactory renderDetach;

  /**
   * A set with one collection provider, renderDetach.
   */
  public final SetProvider detachListeners;

  public final ObjectProvider detachDispatcherProvider;

  /**
   * Wires the whole graph eagerly, but only builds factories and providers here. Objects are
   * produced when a provider's get() is called, except for the map and set containers, which are
   * filled now. loadViewerContext feeds only the viewer load listener; every other viewer-side
   * factory takes viewerContext. requestModule and uiModule may be null because they are wrapped
   * with ofNullable.
   */
  public AdComponent(
      AppComponent appModule,
      AdLoadModule adLoadModule,
      AdScope scope,
      modules.DataModule dataModule,
      LoaderModule loaderModule,
      viewer.ViewerContext loadViewerContext,
      viewer.ViewerContext viewerContext,
      RenderingModule renderingModule,
      AdConfigModule adConfigModule,
      platform.ContextModule contextModule,
      RequestModule requestModule,
      UiModule uiModule) {
    this.appModule = appModule;
    this.scope = scope;
    // Fields are passed by simple name below, so each factory receives whatever the field holds at
    // that moment. configHolder is therefore assigned before anything that takes it, and
    // adStateProvider reads it two statements later.
    this.configHolder = new ConfigHolderFactory(adConfigModule);
    this.deviceInfoProvider =
        ScopedProviders.scoped(new DeviceSettingFactory(appModule.deviceStateProvider, 4));
    this.displayMetricsProvider = ScopedProviders.scoped(SharedFactories.DISPLAY_METRICS);
    // A shared constant held in a local. It reaches ad state, request context, location,
    // environment and ad unit signals and the load reporter, and it is also the single-element
    // member of scopeSignals.
    HandlerFactory backgroundHandler = CoreFactories.BACKGROUND_HANDLER;
    this.adStateProvider =
        ScopedProviders.scoped(
            new AdStateFactory(
                appModule.networkClientProvider,
                appModule.environment,
                configHolder,
                displayMetricsProvider,
                backgroundHandler));
    // A shared constant executor-service factory held in a local. Most signal factories and
    // listener factories below take it.
    ExecutorServiceFactory mainExecutor = CommonFactories.MAIN_EXECUTOR;
    this.requestContextFactory =
        new AdRequestContextFactory(
            appModule.appInstance,
            appModule.applicationContext,
            appModule.clock,
            configHolder,
            backgroundHandler,
            deviceInfoProvider,
            adStateProvider);
    this.appInfoFactory = new AppInfoFactory(appModule.applicationContext);
    this.requestIdProvider = ScopedProviders.scoped(modules.DataBindings.REQUEST_ID);
    this.adTaskProvider =
        ScopedProviders.scoped(
            new AdTaskFactory(
                appModule.applicationContext,
                appInfoFactory,
                appModule.clock,
                config.ConfigFactories.REQUEST_TIMER,
                requestIdProvider,
                1));
    this.signalsProvider = ScopedProviders.scoped(signals.SignalFactories.SIGNALS);
    this.rendererProvider = ScopedProviders.scoped(modules.DataBindings.RENDERER);
    // A raw LinkedHashMap, so iterating the map yields SIGNALS before RENDERER, the order of the
    // put calls.
    AbstractMap stageMap = new LinkedHashMap<>();
    // Objects.requireNonNull throws NullPointerException with the message "provider" if the field
    // is still null. A misordered assignment therefore fails here instead of storing null in the
    // map; the same check guards every LinkedHashMap put below.
    Objects.requireNonNull(signalsProvider, "provider");
    stageMap.put(PipelineStage.SIGNALS, signalsProvider);
    Objects.requireNonNull(rendererProvider, "provider");
    stageMap.put(PipelineStage.RENDERER, rendererProvider);
    this.stageProviders = new MapProvider(stageMap);
    this.stageRunner = new StageRunnerFactory(adTaskProvider, stageProviders);
    this.signalCollectorProvider =
        ScopedProviders.scoped(new PairedFactory(mainExecutor, stageRunner, 2));
    // Each ArrayList below is sized to the exact number of providers later added to it.
    // A SetProvider takes two lists. The first holds providers of single elements; the second
    // holds providers that each contribute a collection. Order matters only within each list.
    List signalSourceList = new ArrayList<>(2);
    // No collection provider contributes to this set, so an empty list stands in for the second
    // argument.
    List signalSourceCollections = Collections.emptyList();
    signalSourceList.add(CommonFactories.SIGNAL_SOURCE);
    signalSourceList.add(SharedFactories.EVENT_SOURCE);
    this.signalSources = new SetProvider(signalSourceList, signalSourceCollections);
    this.signalAggregatorProvider =
        ScopedProviders.scoped(
            new SignalAggregatorFactory(
                adStateProvider, signalSources, appModule.backgroundExecutorProvider, 3));
    List clickSourceList = new ArrayList<>(1);
    List clickSourceCollections = Collections.emptyList();
    clickSourceList.add(CommonFactories.CLICK_SOURCE);
    this.clickSources = new SetProvider(clickSourceList, clickSourceCollections);
    // requestIdProvider is assigned above and shared with adTaskProvider and requestSignal. The
    // queue built here feeds clickHandlerProvider and queueListenerProvider.
    this.requestQueueProvider = ScopedProviders.scoped(new RequestQueueFactory(requestIdProvider, 1));
    this.clickHandlerProvider =
        ScopedProviders.scoped(new ClickHandlerFactory(clickSources, requestQueueProvider, 2));
    // Joins the signal aggregator, the main executor and the click handler; it becomes one of the
    // two single providers in listenerSet.
    this.listenerProvider =
        ScopedProviders.scoped(
            new factories.ListenerFactory(
                signalAggregatorProvider, mainExecutor, clickHandlerProvider, 1));
    // Shared by every viewer-side factory below that takes viewerContext, and by
    // viewerLoadListenerProvider, which takes loadViewerContext instead.
    this.viewerSessionProvider =
        ScopedProviders.scoped(
            new PairedFactory(appModule.sessionStoreProvider, appModule.appInstance, 4));
    this.viewerListener = new ViewerListenerFactory(viewerContext, viewerSessionProvider);
    this.trackerProvider = ScopedProviders.scoped(signals.SignalFactories.TRACKER);
    this.trackerContext = new TrackerContextFactory(appModule.applicationContext);
    this.trackerPolicy = new TrackerPolicyFactory(trackerContext, appModule.trackerSettingsProvider);
    this.trackerConfig = new TrackerConfigFactory(trackerPolicy, appModule.settingsStore);
    this.tracker = new TrackerFactory(trackerProvider, trackerConfig);
    this.reporterProvider = ScopedProviders.scoped(new ReporterFactory(tracker, mainExecutor, 6));
    // The adds below alternate between the two lists, but each list keeps its own order: the
    // single providers end up as listenerProvider then reporterProvider, and the collection
    // providers as signalCollectorProvider then viewerListener.
    List listenerList = new ArrayList<>(2);
    List listenerCollections = new ArrayList<>(2);
    listenerCollections.add(signalCollectorProvider);
    listenerList.add(listenerProvider);
    listenerCollections.add(viewerListener);
    listenerList.add(reporterProvider);
    this.listenerSet = new SetProvider(listenerList, listenerCollections);
    // Wraps listenerSet and is in turn wrapped by eventBusProvider. Through eventBusProvider it
    // reaches the request builder, the renderers, the impression tracker and
    // adRequestFactoryProvider.
    this.listenerDispatcher = new ListenerDispatcherFactory(listenerSet);
    this.eventBusProvider =
        ScopedProviders.scoped(
            new EventBusFactory(mainExecutor, appModule.eventLoggerProvider, listenerDispatcher, 4));
    // Both setting handlers are built before the map, so the requireNonNull checks below see real
    // instances.
    this.appMeasurementNpaHandler = new ConsentFactory(appModule.measurementConfig, 0);
    this.inspectorServerDataHandler = new InspectorFactory(appModule.preferencesProvider, 0);
    AbstractMap settingMap = new LinkedHashMap<>();
    Objects.requireNonNull(appMeasurementNpaHandler, "provider");
    settingMap.put("setAppMeasurementNPA", appMeasurementNpaHandler);
    Objects.requireNonNull(inspectorServerDataHandler, "provider");
    settingMap.put("setInspectorServerData", inspectorServerDataHandler);
    this.settingHandlers = new MapProvider(settingMap);
    this.adContextProvider =
        ScopedProviders.scoped(
            new AdContextFactory(adConfigModule, appModule.applicationContext, 1));
    this.cookieHandler = new CookieHandlerFactory(adContextProvider, 0);
    this.renderInBrowserHandler = new RenderModeFactory(appModule.renderModeProvider, 0);
    this.contentUrlOptOutHandler =
        ScopedProviders.scoped(new OptOutFactory(appModule.settingsStore, 1));
    this.contentVerticalOptOutHandler = new VerticalOptOutFactory(appModule.settingsStore, 0);
    this.consentConfigHandler = new factories.ModuleFactory(appModule.applicationContext, 1);
    this.inspectorGestureHandler = new GestureFactory(appModule.preferencesProvider, 0);
    this.testModeHandler = new DeviceSettingFactory(appModule.preferencesProvider, 1);
    // The argument 7 equals the number of put calls that follow.
    MapProviderBuilder commandBuilder = new MapProviderBuilder(7);
    commandBuilder.put("setCookie", cookieHandler);
    commandBuilder.put("setRenderInBrowser", renderInBrowserHandler);
    commandBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
    commandBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
    commandBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
    commandBuilder.put("setInspectorGesture", inspectorGestureHandler);
    commandBuilder.put("setTestMode", testModeHandler);
    this.commandHandlers = commandBuilder.build();
    // Needs both handler maps assigned first; adRequestFactoryProvider takes the result.
    this.commandRegistry = new CommandRegistryFactory(settingHandlers, commandHandlers);
    this.sdkEnvironment =
        new SdkEnvironmentFactory(
            appModule.sdkVersionProvider,
            appModule.buildInfoProvider,
            appModule.uiExecutorProvider,
            appModule.lightweightExecutorProvider);
    // Reads displayMetricsProvider, assigned near the top. The result feeds
    // platformServiceProvider, recursiveRenderer, renderPipeline and adRequestFactoryProvider.
    this.adSizeProvider =
        ScopedProviders.scoped(new AdSizeFactory(adConfigModule, displayMetricsProvider, 2));
    // contextModule is used only here. The platform service provider it builds is shared by
    // renderSessionProvider, recursiveRenderer, rendererSelectorProvider and renderPipeline.
    this.platformServiceProvider =
        ScopedProviders.scoped(
            new PlatformServiceFactory(
                contextModule,
                appModule.backgroundExecutorProvider,
                sdkEnvironment,
                adSizeProvider,
                appModule.platformInfoProvider));
    this.appMetadataProvider =
        ScopedProviders.scoped(
            new PairedFactory(appModule.applicationContext, appModule.environment, 7));
    // Becomes the first single provider in bannerListeners.
    this.requestLoader = new LoaderFactory(loaderModule, appMetadataProvider, 2);
    this.requestModuleInstance = InstanceProvider.ofNullable(requestModule);
    // Shared by resultListenerProvider and by the task-side providers taskListenerProvider,
    // taskLoadListenerProvider, taskReporterProvider, taskStateProvider and taskSignalProvider.
    this.taskRunnerProvider =
        ScopedProviders.scoped(new ReporterFactory(adTaskProvider, requestModuleInstance, 4));
    this.resultListenerProvider =
        ScopedProviders.scoped(new ResultListenerFactory(taskRunnerProvider, mainExecutor, 3));
    // Shared by stateListenerProvider, stateLoadListenerProvider and stateClickProvider, each of
    // which also takes mainExecutor and queueListenerProvider.
    this.stateTrackerProvider =
        ScopedProviders.scoped(
            new PairedFactory(adStateProvider, appModule.networkClientProvider, 3));
    this.queueListenerProvider =
        ScopedProviders.scoped(
            new ViewerListenerFactory(
                requestQueueProvider,
                appModule.lightweightExecutorProvider,
                appModule.environment,
                4));
    this.stateListenerProvider =
        ScopedProviders.scoped(
            new StateListenerFactory(stateTrackerProvider, mainExecutor, queueListenerProvider, 3));
    // Added to bannerListeners as a collection provider rather than as a single provider.
    this.viewerEventListeners = new ViewerEventFactory(viewerContext, viewerSessionProvider, 1);
    this.renderingListeners = new RenderingListenerFactory(renderingModule, 0);
    // Shared by configListener, configLoadListener and configStateSignal.
    this.configStoreProvider =
        ScopedProviders.scoped(
            new ViewerListenerFactory(
                appModule.preferencesProvider, configHolder, displayMetricsProvider, 2));
    this.configListener = new ConfigListenerFactory(configStoreProvider, mainExecutor, 2);
    // Needs adContextProvider assigned above; contextHolderProvider, contextWrapperSignal and
    // requestBuilder all take it.
    this.adContextWrapper = new AdContextWrapperFactory(adContextProvider);
    this.contextHolderProvider =
        ScopedProviders.scoped(new ContextHolderFactory(adContextProvider, adContextWrapper, 3));
    // Pairs the event bus with the ad context, so eventBusProvider and adContextProvider must both
    // be assigned first; requestBuilder takes the result.
    this.eventContextProvider =
        ScopedProviders.scoped(new PairedFactory(eventBusProvider, adContextProvider, 5));
    this.viewerModule = new factories.ModuleFactory(mainExecutor, 5);
    // Becomes the only collection provider in signalSet.
    this.viewerModuleSignals =
        new ContextHolderFactory(viewerModule, appModule.eventLoggerProvider, 5);
    this.configSignals =
        new ConfigSignalFactory(
            mainExecutor, configHolder, contextHolderProvider, appModule.settingsStore, 2);
    this.adLoadFactory = new AdLoadFactory(adLoadModule);
    this.scopeFactory = new ScopeFactory(scope);
    // Wraps scopeFactory and becomes the collection-provider half of scopeSignals.
    this.scopeSignal = new ScopedSignalFactory(scopeFactory, 3);
    List scopeSignalList = new ArrayList<>(1);
    List scopeSignalCollections = new ArrayList<>(1);
    scopeSignalCollections.add(scopeSignal);
    // backgroundHandler becomes the single-provider half of scopeSignals.
    scopeSignalList.add(backgroundHandler);
    this.scopeSignals = new SetProvider(scopeSignalList, scopeSignalCollections);
    this.adLoadSignal =
        new SignalComposerFactory(mainExecutor, adLoadFactory, adContextProvider, scopeSignals, 3);
    // Starts a chain: backgroundStateProvider feeds backgroundSignalProvider, which feeds
    // backgroundSignalFactory. backgroundSignalProvider is also the second argument of every
    // data-side factory built from dataModule further down.
    this.backgroundStateProvider =
        ScopedProviders.scoped(
            new StateListenerFactory(
                appModule.backgroundExecutorProvider, appModule.environment, configHolder, 0));
    this.backgroundSignalProvider =
        ScopedProviders.scoped(
            new SignalBridgeFactory(
                appModule.backgroundExecutorProvider, backgroundStateProvider, 1));
    this.backgroundSignalFactory = new BackgroundSignalFactory(backgroundSignalProvider);
    // Takes both backgroundSignalFactory and the backgroundSignalProvider it wraps, so both must
    // be assigned before this point.
    this.backgroundTaskSignal =
        new BackgroundTaskSignalFactory(
            backgroundSignalFactory,
            appModule.taskExecutorProvider,
            backgroundSignalProvider,
            appMetadataProvider,
            configHolder,
            adStateProvider);
    // Wraps appModule.networkSignalProvider, which signalSet also receives directly further down.
    this.networkSignal =
        new NetworkSignalFactory(
            appModule.networkSignalProvider,
            configHolder,
            appModule.applicationContext,
            appModule.sharedStateProvider,
            3);
    this.clickSignal =
        new ClickHandlerFactory(appModule.backgroundExecutorProvider, configHolder, 3);
    this.contextSignal =
        new ContextSignalFactory(mainExecutor, appModule.applicationContext, scopeSignals, 4);
    this.deviceSignal =
        new DeviceSignalFactory(
            mainExecutor,
            appModule.cacheDirectoryProvider,
            appModule.deviceModelProvider,
            appModule.osVersionProvider,
            1);
    this.adContextSignal = new ConfigListenerFactory(adContextProvider, mainExecutor, 3);
    this.scopeSetSignal = new RenderModeFactory(scopeSignals, 3);
    this.configExtras = new ConfigExtrasFactory(adConfigModule);
    this.extrasSignal = new SignalBridgeFactory(mainExecutor, configExtras, 6);
    this.appContextSignal = new AppSignalFactory(appModule.applicationContext, mainExecutor, 5);
    this.contextWrapperSignal = new WrapperSignalFactory(adContextWrapper, contextHolderProvider, 2);
    // Reuses requestModuleInstance, so a null requestModule still yields a factory here instead of
    // failing at construction.
    this.requestConsentSignal = new ConsentFactory(requestModuleInstance, 3);
    this.clockSignal =
        new SignalComposerFactory(
            mainExecutor, configHolder, appModule.clock, appModule.environment, 2);
    this.appSignal = new SignalBridgeFactory(mainExecutor, appModule.applicationContext, 4);
    this.platformStateProvider =
        ScopedProviders.scoped(
            new ViewerListenerFactory(
                appModule.connectivityProvider, appModule.applicationContext, mainExecutor, 3));
    this.platformStateSignal = new StateSignalFactory(platformStateProvider, mainExecutor, 5);
    this.localeSignal =
        new LocaleSignalFactory(mainExecutor, appModule.applicationContext, appModule.clock, 0);
    this.packageSignal = new PackageSignalFactory(mainExecutor, appModule.applicationContext, 7);
    this.threadSignal = new ThreadSignalFactory(mainExecutor, 4);
    this.storageSignal =
        new ContextSignalFactory(
            appModule.storageProvider, mainExecutor, appModule.applicationContext, 5);
    this.cacheSignal = new CacheSignalFactory(mainExecutor, 4);
    this.measurementSignal =
        new MeasurementSignalFactory(mainExecutor, appModule.renderModeProvider, 9);
    this.sharedStateSignal = new AppSignalFactory(mainExecutor, appModule.sharedStateProvider, 4);
    // Shared by adUnitSignal and cachedRenderSupport.
    this.cacheProvider =
        ScopedProviders.scoped(new CacheSignalFactory(appModule.cacheDirectoryProvider, 3));
    // Takes eight inputs, among them both cacheProvider and the raw cache directory provider from
    // appModule.
    this.adUnitSignal =
        new AdUnitSignalFactory(
            appModule.eventLoggerProvider,
            backgroundHandler,
            appModule.adUnitConfigProvider,
            adContextProvider,
            configHolder,
            cacheProvider,
            appModule.cacheDirectoryProvider,
            appModule.adUnitStoreProvider);
    this.appInfoSignal = new ContextHolderFactory(mainExecutor, appModule.applicationContext, 6);
    // The same ofNullable wrapper as requestModuleInstance.
    ObjectFactory uiInstance = InstanceProvider.ofNullable(uiModule);
    this.uiModuleInstance = uiInstance;
    // Takes the uiModule wrapper, so a null uiModule still yields a signal factory.
    this.uiSignal = new GestureFactory(uiInstance, 2);
    this.requestSignal = new RequestSignalFactory(requestIdProvider, displayMetricsProvider, 6);
    this.locationSignal =
        new LocationSignalFactory(
            mainExecutor, appModule.locationProvider, configHolder, backgroundHandler, 2);
    this.preferenceSignal = new RequestSignalFactory(mainExecutor, appModule.preferencesProvider, 5);
    this.environmentSignal =
        new EnvironmentSignalFactory(
            appModule.eventLoggerProvider,
            backgroundHandler,
            adContextProvider,
            configHolder,
            appModule.appInstance);
    this.configHolderSignal = new SignalBridgeFactory(mainExecutor, configHolder, 5);
    this.networkStateSignal =
        new NetworkStateSignalFactory(
            appModule.applicationContext,
            appModule.sharedStateProvider,
            appModule.eventLoggerProvider,
            mainExecutor,
            2);
    this.sdkSignal = new SdkSignalFactory(mainExecutor, configHolder, appModule.sdkStateProvider, 3);
    this.appScopeSignal = new ScopedSignalFactory(appModule.applicationContext, 4);
    this.deviceConfigSignal =
        new SignalComposerFactory(
            appModule.applicationContext, mainExecutor, configHolder, appModule.clock, 4);
    // The arguments 37 and 1 equal the counts of addProvider and addCollectionProvider calls that
    // follow. The later SetProvider.builder calls keep the same pairing, for example (6, 2) for
    // the load listeners.
    collect.SetProviderBuilder signalBuilder = new collect.SetProviderBuilder(37, 1);
    signalBuilder.addCollectionProvider(viewerModuleSignals);
    signalBuilder.addProvider(configSignals);
    signalBuilder.addProvider(adLoadSignal);
    signalBuilder.addProvider(backgroundTaskSignal);
    signalBuilder.addProvider(networkSignal);
    signalBuilder.addProvider(clickSignal);
    signalBuilder.addProvider(contextSignal);
    signalBuilder.addProvider(deviceSignal);
    signalBuilder.addProvider(adContextSignal);
    signalBuilder.addProvider(scopeSetSignal);
    signalBuilder.addProvider(extrasSignal);
    signalBuilder.addProvider(appContextSignal);
    signalBuilder.addProvider(contextWrapperSignal);
    signalBuilder.addProvider(requestConsentSignal);
    signalBuilder.addProvider(clockSignal);
    signalBuilder.addProvider(appSignal);
    signalBuilder.addProvider(platformStateSignal);
    signalBuilder.addProvider(localeSignal);
    // Two entries come straight from appModule instead of from a factory built here:
    // networkSignalProvider, which networkSignal also wraps, and screenSignalProvider.
    signalBuilder.addProvider(appModule.networkSignalProvider);
    signalBuilder.addProvider(packageSignal);
    signalBuilder.addProvider(appModule.screenSignalProvider);
    signalBuilder.addProvider(threadSignal);
    signalBuilder.addProvider(storageSignal);
    signalBuilder.addProvider(cacheSignal);
    signalBuilder.addProvider(measurementSignal);
    signalBuilder.addProvider(sharedStateSignal);
    signalBuilder.addProvider(adUnitSignal);
    signalBuilder.addProvider(appInfoSignal);
    signalBuilder.addProvider(uiSignal);
    signalBuilder.addProvider(requestSignal);
    signalBuilder.addProvider(locationSignal);
    signalBuilder.addProvider(preferenceSignal);
    signalBuilder.addProvider(environmentSignal);
    signalBuilder.addProvider(configHolderSignal);
    signalBuilder.addProvider(networkStateSignal);
    signalBuilder.addProvider(sdkSignal);
    signalBuilder.addProvider(appScopeSignal);
    signalBuilder.addProvider(deviceConfigSignal);
    // Each signal factory above must be assigned before this call, because build captures the
    // providers added to the builder.
    this.signalSet = signalBuilder.build();
    this.signalCollector =
        new SignalCollectorFactory(
            appModule.applicationContext, signalSet, deviceInfoProvider, appModule.uiExecutorProvider);
    // Gathers ten inputs. Among them, signalCollector brings the full signal set and
    // eventContextProvider brings the event bus paired with the ad context.
    this.requestBuilder =
        new RequestBuilderFactory(
            eventBusProvider,
            appModule.clock,
            adContextWrapper,
            appInfoFactory,
            contextHolderProvider,
            eventContextProvider,
            appModule.settingsStore,
            requestIdProvider,
            signalCollector,
            configHolder);
    // Feeds trackingRequestProvider, which in turn feeds trackingListenerProvider, the last single
    // provider in bannerListeners, and trackingContextProvider.
    this.trackingRequest =
        new TrackingRequestFactory(
            appModule.applicationContext,
            requestBuilder,
            trackerProvider,
            trackerPolicy,
            appModule.settingsStore);
    this.trackingRequestProvider =
        ScopedProviders.scoped(new StateSignalFactory(trackingRequest, appModule.settingsStore, 4));
    this.trackingListenerProvider =
        ScopedProviders.scoped(new SignalBridgeFactory(trackingRequestProvider, mainExecutor, 3));
    // The capacities 5 and 2 equal the number of single and collection providers added below. The
    // adds interleave across the two lists.
    List bannerListenerList = new ArrayList<>(5);
    List bannerListenerCollections = new ArrayList<>(2);
    bannerListenerList.add(requestLoader);
    bannerListenerList.add(resultListenerProvider);
    bannerListenerList.add(stateListenerProvider);
    bannerListenerCollections.add(viewerEventListeners);
    bannerListenerCollections.add(renderingListeners);
    bannerListenerList.add(configListener);
    bannerListenerList.add(trackingListenerProvider);
    this.bannerListeners = new SetProvider(bannerListenerList, bannerListenerCollections);
    this.bannerFactoryProvider =
        ScopedProviders.scoped(new ListenerBindingFactory(renderingModule, bannerListeners, 1));
    this.configFlags = new AdConfigFlagsFactory(adConfigModule);
    this.renderPolicyProvider = ScopedProviders.scoped(CommonFactories.RENDER_POLICY);
    // Takes ten inputs, including configFlags and renderPolicyProvider assigned just above;
    // renderPipeline receives it.
    this.renderSessionProvider =
        ScopedProviders.scoped(
            new RenderSessionFactory(
                platformServiceProvider,
                appModule.clock,
                backgroundSignalFactory,
                appModule.taskExecutorProvider,
                adContextProvider,
                configFlags,
                renderPolicyProvider,
                appModule.backgroundExecutorProvider,
                appModule.connectivityProvider,
                1));
    // scopeHandle, configDefaults and renderingOptions are shared by recursiveRenderer and
    // rendererSelectorProvider, which take them in different argument orders.
    this.scopeHandle = new ScopeHandleFactory(scope);
    this.configDefaults = new ConfigDefaultsFactory(adConfigModule);
    this.renderingOptions = new RenderingOptionsFactory(renderingModule);
    this.recursiveRenderer =
        new RecursiveRendererFactory(
            appModule.appInstance,
            scopeHandle,
            configDefaults,
            renderingOptions,
            platformServiceProvider,
            adSizeProvider);
    AbstractMap recursiveRendererMap = new LinkedHashMap<>();
    Objects.requireNonNull(this.recursiveRenderer, "provider");
    recursiveRendererMap.put("RecursiveRendererNative", this.recursiveRenderer);
    this.recursiveRenderers = new MapProvider(recursiveRendererMap);
    // Wraps this component for the factories that need the component itself. During
    // construction the fields assigned after this line are still null, so no factory may call back
    // into the component before the constructor returns.
    ObjectFactory componentFactory = InstanceProvider.of(this);
    this.componentInstance = componentFactory;
    // Receives componentFactory, which wraps this component before its remaining fields are
    // assigned, together with the ad context and the render executor.
    this.thirdPartyRenderSupport =
        new EventBusFactory(
            adContextProvider, componentFactory, appModule.renderExecutorProvider, 2);
    this.thirdPartyRenderer =
        new ThirdPartyRendererFactory(
            eventBusProvider,
            appModule.webViewProvider,
            appModule.webViewClientProvider,
            thirdPartyRenderSupport);
    // The RTB native renderer takes cachedRenderSupport and rtbRenderSupport in the positions
    // where thirdPartyRenderer takes the web view client provider and thirdPartyRenderSupport.
    this.cachedRenderSupport = new CachedRenderFactory(cacheProvider);
    this.rtbRenderSupport =
        new ViewerListenerFactory(adContextProvider, componentFactory, appModule.clock, 5);
    this.rtbNativeRenderer =
        new ThirdPartyRendererFactory(
            eventBusProvider, appModule.webViewProvider, cachedRenderSupport, rtbRenderSupport);
    AbstractMap thirdPartyRendererMap = new LinkedHashMap<>();
    Objects.requireNonNull(thirdPartyRenderer, "provider");
    thirdPartyRendererMap.put("ThirdPartyRenderer", thirdPartyRenderer);
    Objects.requireNonNull(rtbNativeRenderer, "provider");
    thirdPartyRendererMap.put("RtbRendererNative", rtbNativeRenderer);
    this.thirdPartyRenderers = new MapProvider(thirdPartyRendererMap);
    // Wrapped with LazyProviders.lazy rather than ScopedProviders.scoped, as is
    // deviceEventBusProvider, which reads it; nativeAdBuilder takes that event bus.
    this.devicePropertiesProvider =
        LazyProviders.lazy(new DeviceSettingFactory(appModule.applicationContext, 0));
    this.deviceEventBusProvider =
        LazyProviders.lazy(
            new EventBusFactory(
                devicePropertiesProvider, appModule.backgroundExecutorProvider, mainExecutor, 1));
    // Feeds nativeAdLoaderProvider, which nativeAdMapperProvider and nativeAdBuilder both take.
    this.nativeAdAssetsProvider =
        ScopedProviders.scoped(
            new NetworkSignalFactory(
                appModule.applicationContext,
                appModule.eventLoggerProvider,
                appModule.renderHookFactory,
                deviceInfoProvider,
                0));
    this.featureModule = new factories.ModuleFactory(appModule.featureFlags, 3);
    this.nativeAdLoaderProvider =
        ScopedProviders.scoped(
            new NativeAdLoaderFactory(
                com.onesignal.m0_2.E,
                adContextProvider,
                appModule.connectivityProvider,
                nativeAdAssetsProvider,
                appModule.clock,
                appModule.renderSettingsFactory,
                adTaskProvider,
                featureModule));
    // Shared by nativeAdMapperProvider, nativeAdBuilder and firstPartyRenderer.
    this.nativeSchedulerProvider = ScopedProviders.scoped(CoreFactories.SCHEDULER);
    this.nativeAdMapperProvider =
        ScopedProviders.scoped(
            new NativeAdMapperFactory(
                configHolder,
                appModule.renderExecutorProvider,
                nativeAdLoaderProvider,
                adContextProvider,
                appModule.uiExecutorProvider,
                appModule.lightweightExecutorProvider,
                appModule.platformInfoProvider,
                appModule.nativeConfigProvider,
                nativeSchedulerProvider));
    // Takes fifteen inputs, including the mapper and loader it sits beside. nativeAdValidator
    // wraps it, and nativeRenderer takes both the builder and the validator.
    this.nativeAdBuilder =
        new NativeAdBuilderFactory(
            adContextProvider,
            deviceEventBusProvider,
            appModule.connectivityProvider,
            appModule.clock,
            appModule.renderSettingsFactory,
            adTaskProvider,
            configHolder,
            nativeAdMapperProvider,
            nativeAdLoaderProvider,
            appModule.eventLoggerProvider,
            appModule.uiExecutorProvider,
            appModule.lightweightExecutorProvider,
            appModule.platformInfoProvider,
            appModule.nativeConfigProvider,
            nativeSchedulerProvider);
    this.nativeAdValidator = new NativeAdValidatorFactory(nativeAdBuilder);
    this.nativeRenderer = new NativeRendererFactory(nativeAdBuilder, nativeAdValidator);
    // Takes componentInstance, the InstanceProvider over this component, along with nativeRenderer
    // and the shared scheduler.
    this.firstPartyRenderer =
        new RendererRegistryFactory(
            componentInstance,
            mainExecutor,
            nativeRenderer,
            appModule.firstPartyConfigProvider,
            nativeSchedulerProvider,
            1);
    AbstractMap firstPartyRendererMap = new LinkedHashMap<>();
    Objects.requireNonNull(firstPartyRenderer, "provider");
    firstPartyRendererMap.put("FirstPartyRenderer", firstPartyRenderer);
    this.firstPartyRenderers = new MapProvider(firstPartyRendererMap);
    this.rendererSelectorProvider =
        ScopedProviders.scoped(
            new RendererSelectorFactory(
                appModule.appInstance,
                configDefaults,
                renderingOptions,
                scopeHandle,
                appModule.featureFlags,
                platformServiceProvider));
    // Needs all three renderer maps, rendererSelectorProvider and scopeFactory assigned first.
    this.rendererRegistryProvider =
        ScopedProviders.scoped(
            new RendererRegistryFactory(
                recursiveRenderers,
                thirdPartyRenderers,
                firstPartyRenderers,
                rendererSelectorProvider,
                scopeFactory,
                0));
    // Gathers ten inputs, among them bannerFactoryProvider, renderSessionProvider and
    // rendererRegistryProvider; adRequestFactoryProvider receives the result.
    this.renderPipeline =
        new AdRenderPipelineFactory(
            appModule.applicationContext,
            eventBusProvider,
            platformServiceProvider,
            bannerFactoryProvider,
            renderSessionProvider,
            appModule.platformInfoProvider,
            rendererRegistryProvider,
            appModule.eventLoggerProvider,
            adSizeProvider,
            deviceInfoProvider);
    // dataModule first appears here. The data listener and taskListenerProvider form
    // requestListeners.
    this.dataListener = new DataListenerFactory(dataModule, backgroundSignalProvider, 1);
    this.taskListenerProvider =
        ScopedProviders.scoped(new AppSignalFactory(taskRunnerProvider, mainExecutor, 3));
    // The arguments (2, 0) mean two addProvider calls and no addCollectionProvider calls.
    collect.SetProviderBuilder requestListenerBuilder = SetProvider.builder(2, 0);
    requestListenerBuilder.addProvider(dataListener);
    requestListenerBuilder.addProvider(taskListenerProvider);
    this.requestListeners = requestListenerBuilder.build();
    this.requestListenerProvider =
        ScopedProviders.scoped(new VerticalOptOutFactory(requestListeners, 1));
    this.emptyInstance = InstanceProvider.ofNullable(null);
    // The AppComponent static helpers take appModule and are called again at each use below, so
    // each factory makes its own call rather than sharing one result.
    this.reportingContext =
        new ReportingContextFactory(AppComponent.reportingEndpointOf(appModule));
    this.reportingClock = new ReportingClockFactory(AppComponent.reportingClockOf(appModule));
    // Shared by reportingPipeline and reportSender; it takes reportingClock, built just above.
    this.reportingClient =
        new ReportingClientFactory(
            AppComponent.reportingEndpointOf(appModule),
            mainExecutor,
            config.ConfigFactories.IO_HANDLER,
            AppComponent.reportingTransportOf(appModule),
            reportingClock,
            AppComponent.reportingQueueOf(appModule),
            modules.DataModule.EVENT_TIMER,
            AppComponent.reportingConfigOf(appModule),
            0);
    // Built from reportingContext and reportingClient; adRequestFactoryProvider takes the
    // resulting pipeline.
    this.reportingPipeline =
        new ReportingPipelineFactory(
            reportingContext,
            reportingClient,
            AppComponent.reportingConfigOf(appModule),
            AppComponent.reportingEndpointOf(appModule),
            AppComponent.reportingExecutorOf(appModule));
    // Begins a chain: contextReporter feeds reportSender, reportSender feeds reportScheduler, and
    // the scheduler becomes the single element of reportSchedulers.
    this.contextReporter = new ContextReporterFactory(adContextProvider);
    this.reportSender = new ReportSenderFactory(contextReporter, reportingClient);
    this.reportScheduler =
        new ReportSchedulerFactory(
            AppComponent.reportingEndpointOf(appModule),
            configHolder,
            reportSender,
            AppComponent.reportingStoreOf(appModule),
            trackerProvider,
            deviceInfoProvider);
    // The list builder takes no size arguments, unlike the set builders.
    ListProviderBuilder schedulerBuilder = ListProvider.builder();
    schedulerBuilder.add(reportScheduler);
    this.reportSchedulers = schedulerBuilder.build();
    this.dataLoadListener = new DataLoadListenerFactory(dataModule, backgroundSignalProvider, 0);
    this.taskLoadListenerProvider =
        ScopedProviders.scoped(new PackageSignalFactory(taskRunnerProvider, mainExecutor, 4));
    // Feeds viewerLoadListenerProvider, the only factory built from loadViewerContext.
    this.loadReporterProvider =
        ScopedProviders.scoped(
            new LoadReporterFactory(
                AppComponent.reportingEndpointOf(appModule),
                configHolder,
                AppComponent.reportingExecutorOf(appModule),
                AppComponent.loadReportingOf(appModule),
                AppComponent.loadReportingStoreOf(appModule),
                AppComponent.reportingConfigOf(appModule),
                backgroundHandler,
                0));
    // The only use of loadViewerContext; every other viewer-side factory takes viewerContext.
    this.viewerLoadListenerProvider =
        ScopedProviders.scoped(new AdSizeFactory(loadViewerContext, loadReporterProvider, 1));
    this.stateLoadListenerProvider =
        ScopedProviders.scoped(
            new StateLoadListenerFactory(
                stateTrackerProvider, mainExecutor, queueListenerProvider, 1));
    // Becomes one of the two collection providers in loadListeners.
    this.viewerBusListener = new EventBusFactory(viewerContext, viewerSessionProvider);
    this.renderLoadListeners = new RenderLoadListenerFactory(renderingModule, 1);
    this.configLoadListener = new PackageSignalFactory(configStoreProvider, mainExecutor, 6);
    this.reportLoader =
        new ReportLoaderFactory(
            AppComponent.reportingEndpointOf(appModule), AppComponent.reportLoaderStoreOf(appModule));
    this.reportLoadListenerProvider =
        ScopedProviders.scoped(new MeasurementSignalFactory(reportLoader, mainExecutor, 7));
    // The arguments (6, 2) match the six addProvider and two addCollectionProvider calls that
    // follow.
    collect.SetProviderBuilder loadListenerBuilder = SetProvider.builder(6, 2);
    loadListenerBuilder.addProvider(dataLoadListener);
    loadListenerBuilder.addProvider(taskLoadListenerProvider);
    loadListenerBuilder.addProvider(viewerLoadListenerProvider);
    loadListenerBuilder.addProvider(stateLoadListenerProvider);
    loadListenerBuilder.addCollectionProvider(viewerBusListener);
    loadListenerBuilder.addCollectionProvider(renderLoadListeners);
    loadListenerBuilder.addProvider(configLoadListener);
    loadListenerBuilder.addProvider(reportLoadListenerProvider);
    this.loadListeners = loadListenerBuilder.build();
    this.loadListenerDispatcher = new LoadListenerDispatcherFactory(loadListeners);
    // Joins reportSchedulers with loadListenerDispatcher.
    this.loadTracker = new LoadTrackerFactory(reportSchedulers, loadListenerDispatcher);
    // Impression side: impressionContext feeds impressionReporter, and impressionTracker joins
    // that reporter with eventBusProvider.
    this.impressionContext =
        new ImpressionContextFactory(
            AppComponent.reportingEndpointOf(appModule), AppComponent.reportingStoreOf(appModule));
    this.impressionReporter = new ImpressionReporterFactory(impressionContext);
    this.impressionTracker = new ImpressionTrackerFactory(impressionReporter, eventBusProvider);
    // Click side, parallel to the impression side: clickContext and clickReporter together form
    // clickTracker, which interactionTracker takes.
    this.clickContext =
        new ClickContextFactory(
            AppComponent.reportingEndpointOf(appModule), AppComponent.reportingStoreOf(appModule));
    this.clickReporter =
        new ClickReporterFactory(
            AppComponent.reportingEndpointOf(appModule),
            AppComponent.clickReportingOf(appModule),
            AppComponent.clickReportingStoreOf(appModule),
            modules.DataModule.EVENT_TIMER,
            reportingClock,
            config.ConfigFactories.IO_HANDLER,
            0);
    this.clickTracker = new ClickTrackerFactory(clickContext, clickReporter);
    // Shares loadListenerDispatcher with loadTracker and eventBusProvider with impressionTracker,
    // so load, click and interaction events reach the same listeners and bus.
    this.interactionTracker =
        new InteractionTrackerFactory(
            loadListenerDispatcher,
            clickTracker,
            eventBusProvider,
            configHolder,
            AppComponent.reportingExecutorOf(appModule),
            AppComponent.reportingConfigOf(appModule),
            deviceInfoProvider,
            AppComponent.reportingEndpointOf(appModule));
    // Takes thirteen inputs, each assigned above. It is the final step of the request graph and
    // the provider behind getAdRequestFactory.
    this.adRequestFactoryProvider =
        ScopedProviders.scoped(
            new AdRequestFactoryCreator(
                requestContextFactory,
                configHolder,
                eventBusProvider,
                commandRegistry,
                renderPipeline,
                requestListenerProvider,
                emptyInstance,
                reportingPipeline,
                requestBuilder,
                loadTracker,
                adSizeProvider,
                impressionTracker,
                interactionTracker));
    // Most factories from here on are built from one of three sources: viewerContext with
    // viewerSessionProvider, renderingModule alone, or dataModule with backgroundSignalProvider.
    this.viewerUnloadListener = new ViewerUnloadFactory(viewerContext, viewerSessionProvider);
    this.renderUnloadListener = new RenderUnloadFactory(renderingModule, 0);
    this.dataUnloadListener = new DataUnloadFactory(dataModule, backgroundSignalProvider, 0);
    this.viewerClickListener = new factories.ListenerFactory(viewerContext, viewerSessionProvider);
    this.renderHooks = new RenderHookFactory(renderingModule, 2);
    // The one factory in this stretch built from adConfigModule.
    this.configOverrides = new ConfigOverridesFactory(adConfigModule);
    this.dataBindingListener = new ListenerBindingFactory(dataModule, backgroundSignalProvider, 0);
    this.taskReporterProvider =
        ScopedProviders.scoped(new ReporterFactory(taskRunnerProvider, mainExecutor, 3));
    this.viewerContextSignal = new ContextSignalFactory(viewerContext, viewerSessionProvider);
    this.renderEvents = new RenderEventFactory(renderingModule, 0);
    this.dataConfigListener = new ConfigListenerFactory(dataModule, backgroundSignalProvider);
    this.taskStateProvider =
        ScopedProviders.scoped(new StateSignalFactory(taskRunnerProvider, mainExecutor, 2));
    this.viewerHandler = new ViewerHandlerFactory(viewerContext, viewerSessionProvider, mainExecutor, 1);
    this.renderSettings = new RenderSettingsFactory(renderingModule, 2);
    this.renderCloseListener = new RenderUnloadFactory(renderingModule, 1);
    this.renderingOpenListener = new RenderingListenerFactory(renderingModule, 1);
    this.renderVisibility = new RenderVisibilityFactory(renderingModule, 1);
    this.dataLoaderProvider =
        ScopedProviders.scoped(new LoaderFactory(dataModule, backgroundSignalProvider, 0));
    this.taskSignalProvider =
        ScopedProviders.scoped(new RequestSignalFactory(taskRunnerProvider, mainExecutor, 3));
    this.stateClickProvider =
        ScopedProviders.scoped(
            new StateClickFactory(stateTrackerProvider, mainExecutor, queueListenerProvider, 0));
    this.viewerAdapter = new ViewerAdapterFactory(viewerContext, viewerSessionProvider, 2);
    this.renderSurface = new RenderSurfaceFactory(renderingModule, 1);
    this.defaultRenderLoadListener = new RenderLoadListenerFactory(renderingModule, 0);
    // Reuses trackingRequestProvider, also read by trackingListenerProvider.
    this.trackingContextProvider =
        ScopedProviders.scoped(new ContextHolderFactory(trackingRequestProvider, mainExecutor, 4));
    this.viewerGestureListener = new ViewerGestureFactory(viewerContext, viewerSessionProvider);
    this.renderGestureListener = new RenderGestureFactory(renderingModule, 1);
    // The arguments (0, 2) match two collection providers and no single providers.
    collect.SetProviderBuilder gestureListenerBuilder = SetProvider.builder(0, 2);
    gestureListenerBuilder.addCollectionProvider(this.viewerGestureListener);
    gestureListenerBuilder.addCollectionProvider(this.renderGestureListener);
    this.gestureListeners = gestureListenerBuilder.build();
    // The gesture listener set must be built before this provider takes it.
    this.gestureDispatcherProvider =
        ScopedProviders.scoped(new ThreadSignalFactory(this.gestureListeners, 0));
    this.defaultRenderGestureListener = new RenderGestureFactory(renderingModule, 0);
    // The only factory built here with no arguments.
    this.emptyRender = new EmptyRenderFactory();
    this.renderingAdapter = new factories.RenderingAdapterFactory(renderingModule, 1);
    this.renderController = new RenderControllerFactory(renderingModule);
    this.renderAttach = new RenderAttachFactory(renderingModule, 1);
    this.configStateSignal = new RequestSignalFactory(configStoreProvider, mainExecutor, 4);
    this.secondaryRenderEvents = new RenderEventFactory(renderingModule, 1);
    this.renderDetach = new RenderDetachFactory(renderingModule, 2);
    // The arguments (0, 1) match the single addCollectionProvider call.
    collect.SetProviderBuilder detachListenerBuilder = SetProvider.builder(0, 1);
    detachListenerBuilder.addCollectionProvider(renderDetach);
    this.detachListeners = detachListenerBuilder.build();
    this.detachDispatcherProvider =
        ScopedProviders.scoped(new RenderModeFactory(detachListeners, 1));
  }

  @Override
  public final AdRequestFactory getAdRequestFactory() {
    // Reads through adRequestFactoryProvider and casts the Object it returns. A provider that
    // returned another type would throw ClassCastException here.
    return (AdRequestFactory) adRequestFactoryProvider.get();
  }

  @Override
  public final BannerFactory getBannerFactory() {
    // Reads through bannerFactoryProvider with the same cast; renderPipeline takes that provider
    // as well.
    return (BannerFactory) bannerFactoryProvider.get();
  }

  /**
   * Each call builds a new session component. It receives the shared appModule and this component,
   * so sessions reuse this graph's providers.
   */
  @Override
  public final AdSessionComponent createAdSession(
      session.SessionContext sessionContext, AdHost adHost, format.AdFormatOptions formatOptions) {
    return new AdSessionComponentImpl(appModule, this, sessionContext, adHost, formatOptions);
  }

  @Override
  public final AdSessionComponent createPageSession(
      session.SessionContext sessionContext, AdHost adHost, PageLifecycle pageLifecycle) {
    // Each call returns a new page session component. It receives a PageLifecycle where
    // createAdSession receives format options, and it shares appModule and this graph the same
    // way.
    return new PageSessionComponentImpl(appModule, this, sessionContext, adHost, pageLifecycle);
  }
}
