/*
 * Builds and wires the MVP presenters for the app's fragments with Dagger, using an
 * ActivityComponent for the lifecycle provider and context and a FragmentModule for the two API
 * services. Each public inject method hands its fragment to a private inject helper. That helper
 * creates a fresh presenter, fills it and stores it in the fragment's mPresenter field. Filling a
 * presenter asks the ActivityComponent for its shared dependencies, then builds new service
 * objects backed by new repositories. Nothing is cached, so every inject call produces a new
 * object graph; the only shared state is the two fields captured at build time.
 */
package com.wellano.cplanner.injection.component;

import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl_Factory;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl_MembersInjector;
import com.wellano.baselibrary.injection.component.ActivityComponent;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.cplanner.injection.module.FragmentModule;
import com.wellano.cplanner.injection.module.FragmentModule_ProvidesCweddingApiServiceFactory;
import com.wellano.cplanner.injection.module.FragmentModule_ProvidesRealtouchApiServiceFactory;
import com.wellano.cplanner.main.content.editplan.presenter.EditPlanMainFragmentPresenter;
import com.wellano.cplanner.main.content.editplan.presenter.EditPlanMainFragmentPresenter_Factory;
import com.wellano.cplanner.main.content.editplan.presenter.EditPlanMainFragmentPresenter_MembersInjector;
import com.wellano.cplanner.main.content.editplan.ui.fragment.EditPlanMainFragment;
import com.wellano.cplanner.main.content.guestsmanage.presenter.GuestManageListFragmentPresenter;
import com.wellano.cplanner.main.content.guestsmanage.presenter.GuestManageListFragmentPresenter_Factory;
import com.wellano.cplanner.main.content.guestsmanage.presenter.GuestManageListFragmentPresenter_MembersInjector;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageGiftListFragment;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageListFragment;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageMainFragment;
import com.wellano.cplanner.main.content.information.presenter.InformationMainFragmentPresenter;
import com.wellano.cplanner.main.content.information.presenter.InformationMainFragmentPresenter_Factory;
import com.wellano.cplanner.main.content.information.presenter.InformationMainFragmentPresenter_MembersInjector;
import com.wellano.cplanner.main.content.information.presenter.InformationNewsFragmentPresenter;
import com.wellano.cplanner.main.content.information.presenter.InformationNewsFragmentPresenter_Factory;
import com.wellano.cplanner.main.content.information.presenter.InformationNewsFragmentPresenter_MembersInjector;
import com.wellano.cplanner.main.content.information.presenter.InformationSettingFragmentPresenter;
import com.wellano.cplanner.main.content.information.presenter.InformationSettingFragmentPresenter_Factory;
import com.wellano.cplanner.main.content.information.presenter.InformationSettingFragmentPresenter_MembersInjector;
import com.wellano.cplanner.main.content.information.ui.fragment.InformationMainFragment;
import com.wellano.cplanner.main.content.information.ui.fragment.InformationNewsFragment;
import com.wellano.cplanner.main.content.information.ui.fragment.InformationSettingFragment;
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveEventMainPresenter;
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveEventMainPresenter_Factory;
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveEventMainPresenter_MembersInjector;
import com.wellano.cplanner.main.content.liveEvent.presenter.LivePhotoStickerPresenter;
import com.wellano.cplanner.main.content.liveEvent.presenter.LivePhotoStickerPresenter_Factory;
import com.wellano.cplanner.main.content.liveEvent.presenter.LivePhotoStickerPresenter_MembersInjector;
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveScenePresenter;
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveScenePresenter_Factory;
import com.wellano.cplanner.main.content.liveEvent.presenter.LiveScenePresenter_MembersInjector;
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageContentPresenter;
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageContentPresenter_Factory;
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageContentPresenter_MembersInjector;
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageMainPresenter;
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageMainPresenter_Factory;
import com.wellano.cplanner.main.content.liveEvent.presenter.MessageMainPresenter_MembersInjector;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveEventMainFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LivePhotoStickerFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveSceneFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.MessageContentFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.MessageMainFragment;
import com.wellano.cplanner.main.content.setting.presenter.SettingMainPresenter;
import com.wellano.cplanner.main.content.setting.presenter.SettingMainPresenter_Factory;
import com.wellano.cplanner.main.content.setting.presenter.SettingMainPresenter_MembersInjector;
import com.wellano.cplanner.main.content.setting.ui.fragment.SettingMainFragment;
import com.wellano.realtouchapilibrary.repository.RealtouchRepository;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl_Factory;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl_MembersInjector;
import com.wellano.tools.fragmentation.BaseMVPFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Component implementation that can only be created through Builder, because the constructor is
 * private. It holds no scoped instances, so two fragments injected through the same component
 * never share a presenter, service or repository object.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Source of the lifecycle provider and context for every presenter. It is read again on each
   * injection rather than copied once, so the values come from whatever this component returns at
   * that moment.
   */
  private final ActivityComponent activityComponent;

  /**
   * Module whose provider methods turn the concrete service implementations into the
   * RealtouchApiService and CweddingApiService instances that presenters receive. Builder.build
   * supplies a default one when none was set.
   */
  private final FragmentModule fragmentModule;

  private final DaggerFragmentComponent fragmentComponent = this;

  /**
   * Only Builder.build calls this, after it has checked that activityComponent is set and has
   * defaulted fragmentModule, so neither field is null here.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.fragmentModule = fragmentModuleParam;
  }

  /**
   * Entry point for callers: set activityComponent, optionally set fragmentModule, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new RealtouchApiServiceImpl and gives it its own new RealtouchRepository before
   * returning it. Repeated calls never return the same impl or repository.
   */
  private RealtouchApiServiceImpl realtouchApiServiceImpl() {
    return injectRealtouchApiServiceImpl(RealtouchApiServiceImpl_Factory.newInstance());
  }

  /**
   * Passes a freshly built impl through the module's provider method. The module decides what is
   * bound as RealtouchApiService, so changing the binding means editing FragmentModule rather than
   * this class.
   */
  private RealtouchApiService realtouchApiService() {
    return FragmentModule_ProvidesRealtouchApiServiceFactory.providesRealtouchApiService(fragmentModule, realtouchApiServiceImpl());
  }

  /**
   * Creates a new CweddingApiServiceImpl and gives it its own new CWeddingRepository. Like the
   * Realtouch path, nothing is reused between calls.
   */
  private CweddingApiServiceImpl cweddingApiServiceImpl() {
    return injectCweddingApiServiceImpl(CweddingApiServiceImpl_Factory.newInstance());
  }

  /**
   * Sends a fresh impl through FragmentModule's provider method, so every presenter that needs a
   * CweddingApiService triggers a new impl plus repository.
   */
  private CweddingApiService cweddingApiService() {
    return FragmentModule_ProvidesCweddingApiServiceFactory.providesCweddingApiService(fragmentModule, cweddingApiServiceImpl());
  }

  /**
   * Presenter factory methods, from here to the GuestManageList one, share one pattern. Each
   * obtains a bare instance from its _Factory with no constructor arguments, then runs the
   * matching inject helper to set its fields before returning it.
   */
  private EditPlanMainFragmentPresenter EditPlanMainFragmentPresenter() {
    return injectEditPlanMainFragmentPresenter(EditPlanMainFragmentPresenter_Factory.newInstance());
  }

  private SettingMainPresenter SettingMainPresenter() {
    return injectSettingMainPresenter(SettingMainPresenter_Factory.newInstance());
  }

  private InformationMainFragmentPresenter InformationMainFragmentPresenter() {
    return injectInformationMainFragmentPresenter(InformationMainFragmentPresenter_Factory.newInstance());
  }

  private InformationNewsFragmentPresenter InformationNewsFragmentPresenter() {
    return injectInformationNewsFragmentPresenter(InformationNewsFragmentPresenter_Factory.newInstance());
  }

  /**
   * The live-event and message presenters built by this and the next four factory methods receive
   * only a CweddingApiService, not the Realtouch one. Adding a Realtouch dependency to them needs
   * a new injector call in their inject helper.
   */
  private LiveEventMainPresenter liveEventMainPresenter() {
    return injectLiveEventMainPresenter(LiveEventMainPresenter_Factory.newInstance());
  }

  private LivePhotoStickerPresenter livePhotoStickerPresenter() {
    return injectLivePhotoStickerPresenter(LivePhotoStickerPresenter_Factory.newInstance());
  }

  private LiveScenePresenter liveScenePresenter() {
    return injectLiveScenePresenter(LiveScenePresenter_Factory.newInstance());
  }

  private MessageMainPresenter messageMainPresenter() {
    return injectMessageMainPresenter(MessageMainPresenter_Factory.newInstance());
  }

  private MessageContentPresenter messageContentPresenter() {
    return injectMessageContentPresenter(MessageContentPresenter_Factory.newInstance());
  }

  private InformationSettingFragmentPresenter informationSettingFragmentPresenter() {
    return injectInformationSettingFragmentPresenter(InformationSettingFragmentPresenter_Factory.newInstance());
  }

  private GuestManageListFragmentPresenter guestManageListFragmentPresenter() {
    return injectGuestManageListFragmentPresenter(GuestManageListFragmentPresenter_Factory.newInstance());
  }

  /**
   * Public inject methods, from here through the GuestManageGiftListFragment overload, only
   * delegate. Each one creates exactly one presenter for the given fragment. Calling inject twice
   * on the same fragment replaces its presenter with a brand-new one.
   */
  @Override
  public void inject(EditPlanMainFragment mainFragment) {
    injectEditPlanMainFragment(mainFragment);
  }

  @Override
  public void inject(SettingMainFragment settingFragment) {
    injectSettingMainFragment(settingFragment);
  }

  @Override
  public void inject(InformationMainFragment informationMainFragment) {
    injectInformationMainFragment(informationMainFragment);
  }

  @Override
  public void inject(InformationNewsFragment informationNewsFragment) {
    injectInformationNewsFragment(informationNewsFragment);
  }

  /**
   * The presenter supplied to GuestManageMainFragment is whatever
   * InformationMainFragmentPresenter() builds. See injectGuestManageMainFragment.
   */
  @Override
  public void inject(GuestManageMainFragment mainFragment) {
    injectGuestManageMainFragment(mainFragment);
  }

  @Override
  public void inject(LiveEventMainFragment liveEventMainFragment) {
    injectLiveEventMainFragment(liveEventMainFragment);
  }

  @Override
  public void inject(LivePhotoStickerFragment livePhotoStickerFragment) {
    injectLivePhotoStickerFragment(livePhotoStickerFragment);
  }

  @Override
  public void inject(LiveSceneFragment liveSceneFragment) {
    injectLiveSceneFragment(liveSceneFragment);
  }

  @Override
  public void inject(MessageMainFragment messageMainFragment) {
    injectMessageMainFragment(messageMainFragment);
  }

  @Override
  public void inject(MessageContentFragment messageContentFragment) {
    injectMessageContentFragment(messageContentFragment);
  }

  @Override
  public void inject(InformationSettingFragment informationSettingFragment) {
    injectInformationSettingFragment(informationSettingFragment);
  }

  @Override
  public void inject(GuestManageListFragment guestManageListFragment) {
    injectGuestManageListFragment(guestManageListFragment);
  }

  /**
   * The gift-list fragment is wired through the same presenter factory as GuestManageListFragment.
   * Each fragment still gets its own presenter instance, because the factory creates a new one per
   * call.
   */
  @Override
  public void inject(GuestManageGiftListFragment guestManageGiftListFragment) {
    injectGuestManageGiftListFragment(guestManageGiftListFragment);
  }

  /**
   * Sets the repository field through the members injector and returns the same object, so the
   * caller receives a ready-to-use impl.
   */
  private RealtouchApiServiceImpl injectRealtouchApiServiceImpl(
      RealtouchApiServiceImpl realtouchApiServiceImpl) {
    RealtouchApiServiceImpl_MembersInjector.injectRepository(realtouchApiServiceImpl, new RealtouchRepository());
    return realtouchApiServiceImpl;
  }

  /**
   * Mirrors the Realtouch case. The repository is constructed with its no-argument constructor
   * right here, so any configuration it needs must come from inside CWeddingRepository.
   */
  private CweddingApiServiceImpl injectCweddingApiServiceImpl(
      CweddingApiServiceImpl cweddingApiServiceImpl) {
    CweddingApiServiceImpl_MembersInjector.injectRepository(cweddingApiServiceImpl, new CWeddingRepository());
    return cweddingApiServiceImpl;
  }

  /**
   * Every presenter inject helper in this class sets the BasePresenter fields, lifecycle provider
   * and context, before the presenter-specific service fields. If the ActivityComponent returns
   * null for either one, Preconditions.checkNotNullFromComponent throws a NullPointerException and
   * injection stops before any service is built.
   */
  private EditPlanMainFragmentPresenter injectEditPlanMainFragmentPresenter(
      EditPlanMainFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    // Two separate service graphs are built per presenter. For one EditPlanMainFragment injection
    // that means one presenter, two impls and two repositories, none shared with other fragments.
    EditPlanMainFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    EditPlanMainFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  /**
   * Setting mPresenter through BaseMVPFragment's injector means the fragment sees the presenter
   * only once inject has run. Code in the fragment that reads mPresenter earlier would find it
   * unset.
   */
  private EditPlanMainFragment injectEditPlanMainFragment(EditPlanMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, EditPlanMainFragmentPresenter());
    return instance;
  }

  /**
   * Here the Cwedding service is set before the Realtouch one, the reverse of the EditPlan helper.
   * Each service is built independently, so the order has no effect on the result.
   */
  private SettingMainPresenter injectSettingMainPresenter(SettingMainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    SettingMainPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    SettingMainPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private SettingMainFragment injectSettingMainFragment(SettingMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, SettingMainPresenter());
    return instance;
  }

  private InformationMainFragmentPresenter injectInformationMainFragmentPresenter(
      InformationMainFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    InformationMainFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    InformationMainFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private InformationMainFragment injectInformationMainFragment(
      InformationMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, InformationMainFragmentPresenter());
    return instance;
  }

  private InformationNewsFragmentPresenter injectInformationNewsFragmentPresenter(
      InformationNewsFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    InformationNewsFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    InformationNewsFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private InformationNewsFragment injectInformationNewsFragment(
      InformationNewsFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, InformationNewsFragmentPresenter());
    return instance;
  }

  /**
   * Injects the fragment with a presenter from InformationMainFragmentPresenter(), with the same
   * lifecycle, context and two services as InformationMainFragment receives.
   */
  private GuestManageMainFragment injectGuestManageMainFragment(
      GuestManageMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, InformationMainFragmentPresenter());
    return instance;
  }

  /**
   * Sets only lifecycle provider, context and CweddingApiService. Any other field the presenter
   * declares is left at its default unless the presenter sets it itself.
   */
  private LiveEventMainPresenter injectLiveEventMainPresenter(LiveEventMainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    LiveEventMainPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private LiveEventMainFragment injectLiveEventMainFragment(LiveEventMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, liveEventMainPresenter());
    return instance;
  }

  private LivePhotoStickerPresenter injectLivePhotoStickerPresenter(
      LivePhotoStickerPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    LivePhotoStickerPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private LivePhotoStickerFragment injectLivePhotoStickerFragment(
      LivePhotoStickerFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, livePhotoStickerPresenter());
    return instance;
  }

  private LiveScenePresenter injectLiveScenePresenter(LiveScenePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    LiveScenePresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private LiveSceneFragment injectLiveSceneFragment(LiveSceneFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, liveScenePresenter());
    return instance;
  }

  private MessageMainPresenter injectMessageMainPresenter(MessageMainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    MessageMainPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private MessageMainFragment injectMessageMainFragment(MessageMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, messageMainPresenter());
    return instance;
  }

  private MessageContentPresenter injectMessageContentPresenter(
      MessageContentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    MessageContentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private MessageContentFragment injectMessageContentFragment(MessageContentFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, messageContentPresenter());
    return instance;
  }

  private InformationSettingFragmentPresenter injectInformationSettingFragmentPresenter(
      InformationSettingFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    InformationSettingFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    InformationSettingFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private InformationSettingFragment injectInformationSettingFragment(
      InformationSettingFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, informationSettingFragmentPresenter());
    return instance;
  }

  private GuestManageListFragmentPresenter injectGuestManageListFragmentPresenter(
      GuestManageListFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(
        activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    GuestManageListFragmentPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    GuestManageListFragmentPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private GuestManageListFragment injectGuestManageListFragment(GuestManageListFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, guestManageListFragmentPresenter());
    return instance;
  }

  /**
   * Wired identically to injectGuestManageListFragment. The two helpers differ only in the
   * fragment type they accept.
   */
  private GuestManageGiftListFragment injectGuestManageGiftListFragment(
      GuestManageGiftListFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, guestManageListFragmentPresenter());
    return instance;
  }

  /**
   * Collects the two inputs before construction. Each setter rejects null straight away, and build
   * fills in the optional module.
   */
  public static final class Builder {
    /**
     * Optional; stays null until fragmentModule(...) is called, and build replaces a null with a
     * default module.
     */
    private FragmentModule fragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null argument, so a null can
     * never be stored here to reach build. Returning this lets calls be chained.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required input; the same null check applies. Calling this more than once keeps only the last
     * component.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Order matters here: the module default is applied before the requirement check. A builder
     * with only activityComponent set therefore succeeds, while one without activityComponent
     * fails even if a module was set.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      // Throws IllegalStateException when activityComponent was never set, because every presenter
      // built later needs it for its lifecycle provider and context.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      // The builder's state is copied into a new component. Calling build again returns a second,
      // independent component that shares the same module and ActivityComponent objects.
      return new DaggerFragmentComponent(fragmentModule, activityComponent);
    }
  }
}
