/*
 * Assembles the presenters behind each supported screen and stores one in the screen's presenter
 * field whenever a matching inject method is called. Each presenter is created empty. It then
 * receives a lifecycle provider and a context read from the supplied ActivityComponent, followed
 * by whichever of the two API services it uses. Each API service is built on demand: a new
 * implementation gets a new repository and is passed through a LoadingModule provider method, so
 * nothing here is cached between calls. A caller must get an instance through builder(), set the
 * activity component, call build(), and only then call inject.
 */
package com.wellano.cplanner.injection.component;

import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.apilibrary.cwedding.service.CweddingApiService;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl_Factory;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl_MembersInjector;
import com.wellano.baselibrary.injection.component.ActivityComponent;
import com.wellano.baselibrary.presenter.BasePresenter_MembersInjector;
import com.wellano.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import com.wellano.cplanner.injection.module.LoadingModule;
import com.wellano.cplanner.injection.module.LoadingModule_ProvidesCweddingApiServiceFactory;
import com.wellano.cplanner.injection.module.LoadingModule_ProvidesRealtouchApiServiceFactory;
import com.wellano.cplanner.main.begin.presenter.EditPlanMainActivityPresenter;
import com.wellano.cplanner.main.begin.presenter.EditPlanMainActivityPresenter_Factory;
import com.wellano.cplanner.main.begin.presenter.EditPlanMainActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.begin.presenter.InformationActivityPresenter;
import com.wellano.cplanner.main.begin.presenter.InformationActivityPresenter_Factory;
import com.wellano.cplanner.main.begin.presenter.InformationActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.begin.presenter.LoadingActivityPresenter;
import com.wellano.cplanner.main.begin.presenter.LoadingActivityPresenter_Factory;
import com.wellano.cplanner.main.begin.presenter.LoadingActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.begin.presenter.PickPlanActivtyPresenter;
import com.wellano.cplanner.main.begin.presenter.PickPlanActivtyPresenter_Factory;
import com.wellano.cplanner.main.begin.presenter.PickPlanActivtyPresenter_MembersInjector;
import com.wellano.cplanner.main.begin.presenter.SplashPresenter;
import com.wellano.cplanner.main.begin.presenter.SplashPresenter_Factory;
import com.wellano.cplanner.main.begin.presenter.SplashPresenter_MembersInjector;
import com.wellano.cplanner.main.begin.ui.activity.AddSamplePlanActivity;
import com.wellano.cplanner.main.begin.ui.activity.EditPlanMainActivity;
import com.wellano.cplanner.main.begin.ui.activity.InformationActivity;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.begin.ui.activity.PickPlanActivity;
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.MainActivityPresenter;
import com.wellano.cplanner.main.content.MainActivityPresenter_Factory;
import com.wellano.cplanner.main.content.MainActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.content.editplan.presenter.CreatePlanActivityPresenter;
import com.wellano.cplanner.main.content.editplan.presenter.CreatePlanActivityPresenter_Factory;
import com.wellano.cplanner.main.content.editplan.presenter.CreatePlanActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.content.editplan.presenter.EditCategoryActivityPresenter;
import com.wellano.cplanner.main.content.editplan.presenter.EditCategoryActivityPresenter_Factory;
import com.wellano.cplanner.main.content.editplan.presenter.EditCategoryActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.EditCategoryActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.EditPlanActivity;
import com.wellano.cplanner.main.content.guestsmanage.presenter.CreateGuestActivityPresenter;
import com.wellano.cplanner.main.content.guestsmanage.presenter.CreateGuestActivityPresenter_Factory;
import com.wellano.cplanner.main.content.guestsmanage.presenter.CreateGuestActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.content.guestsmanage.ui.activity.CreateGuestActivity;
import com.wellano.cplanner.main.content.information.presenter.EditNewsActivityPresenter;
import com.wellano.cplanner.main.content.information.presenter.EditNewsActivityPresenter_Factory;
import com.wellano.cplanner.main.content.information.presenter.EditNewsActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.content.information.ui.activity.EditNewsActivity;
import com.wellano.cplanner.main.content.liveEvent.presenter.PhotoStickerGalleryActivityPresenter;
import com.wellano.cplanner.main.content.liveEvent.presenter.PhotoStickerGalleryActivityPresenter_Factory;
import com.wellano.cplanner.main.content.liveEvent.presenter.PhotoStickerGalleryActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.content.liveEvent.ui.activity.PhotoStickerGalleryActivity;
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity;
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity;
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity;
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity;
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity;
import com.wellano.cplanner.main.member.ui.activity.ResetPasswordActivity;
import com.wellano.cplanner.main.member.ui.presenter.ChangePasswordActivityPresenter;
import com.wellano.cplanner.main.member.ui.presenter.ChangePasswordActivityPresenter_Factory;
import com.wellano.cplanner.main.member.ui.presenter.ChangePasswordActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.member.ui.presenter.ContactAcitivityPresenter;
import com.wellano.cplanner.main.member.ui.presenter.ContactAcitivityPresenter_Factory;
import com.wellano.cplanner.main.member.ui.presenter.ContactAcitivityPresenter_MembersInjector;
import com.wellano.cplanner.main.member.ui.presenter.ForgetPasswordAcitivityPresenter;
import com.wellano.cplanner.main.member.ui.presenter.ForgetPasswordAcitivityPresenter_Factory;
import com.wellano.cplanner.main.member.ui.presenter.ForgetPasswordAcitivityPresenter_MembersInjector;
import com.wellano.cplanner.main.member.ui.presenter.MemberProfileActivityPresenter;
import com.wellano.cplanner.main.member.ui.presenter.MemberProfileActivityPresenter_Factory;
import com.wellano.cplanner.main.member.ui.presenter.MemberProfileActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.member.ui.presenter.RegisterActivityPresenter;
import com.wellano.cplanner.main.member.ui.presenter.RegisterActivityPresenter_Factory;
import com.wellano.cplanner.main.member.ui.presenter.RegisterActivityPresenter_MembersInjector;
import com.wellano.cplanner.main.member.ui.presenter.ResetPasswordActivityPresenter;
import com.wellano.cplanner.main.member.ui.presenter.ResetPasswordActivityPresenter_Factory;
import com.wellano.cplanner.main.member.ui.presenter.ResetPasswordActivityPresenter_MembersInjector;
import com.wellano.realtouchapilibrary.repository.RealtouchRepository;
import com.wellano.realtouchapilibrary.service.RealtouchApiService;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl_Factory;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoadingComponent implements LoadingComponent {
  private final DaggerLoadingComponent loadingComponent = this;

  /**
   * Module whose provider methods receive each freshly built service implementation. build() fills
   * in a default LoadingModule when none was set, so this field is never null once the component
   * exists.
   */
  private final LoadingModule loadingModule;

  /**
   * Upstream component that supplies the lifecycle provider and the context for every presenter.
   * It is queried again on each presenter build rather than once, so whatever it returns at inject
   * time is what that presenter gets.
   */
  private final ActivityComponent activityComponent;

  /**
   * Private so that only Builder.build() creates instances, and only after it has checked the
   * activity component and defaulted the module.
   */
  private DaggerLoadingComponent(LoadingModule loadingModuleParam,
      ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.loadingModule = loadingModuleParam;
  }

  /**
   * Entry point for creating the component. The returned builder starts empty and needs at least
   * activityComponent(...) before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each public inject overload hands the activity to its private injector, which sets the
   * activity's presenter field; the injector's return value is ignored. Calling inject twice on
   * one activity replaces its presenter with a newly built one.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(LoadingActivity activity) {
    injectLoadingActivity(activity);
  }

  @Override
  public void inject(PickPlanActivity activity) {
    injectPickPlanActivity(activity);
  }

  /**
   * Shares the presenter type of the pick plan screen. injectAddSamplePlanActivity still asks
   * pickPlanActivtyPresenter() for a new instance, so the two screens never hold the same
   * presenter object.
   */
  @Override
  public void inject(AddSamplePlanActivity activity) {
    injectAddSamplePlanActivity(activity);
  }

  @Override
  public void inject(EditPlanMainActivity activity) {
    injectEditPlanMainActivity(activity);
  }

  @Override
  public void inject(EditCategoryActivity activity) {
    injectEditCategoryActivity(activity);
  }

  @Override
  public void inject(CreatePlanActivity activity) {
    injectCreatePlanActivity(activity);
  }

  /**
   * Uses the same presenter type as the create plan screen; see injectEditPlanActivity for how it
   * is built.
   */
  @Override
  public void inject(EditPlanActivity activity) {
    injectEditPlanActivity(activity);
  }

  @Override
  public void inject(EditNewsActivity activity) {
    injectEditNewsActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(InformationActivity activity) {
    injectInformationActivity(activity);
  }

  @Override
  public void inject(CreateGuestActivity activity) {
    injectCreateGuestActivity(activity);
  }

  @Override
  public void inject(MemberProfileActivity activity) {
    injectMemberProfileActivity(activity);
  }

  @Override
  public void inject(RegisterAcitivity activity) {
    injectRegisterAcitivity(activity);
  }

  @Override
  public void inject(ForgetPasswordAcitivity activity) {
    injectForgetPasswordAcitivity(activity);
  }

  @Override
  public void inject(ContactAcitivity activity) {
    injectContactAcitivity(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  /**
   * Like the others, this overrides a LoadingComponent method. A screen added here must also be
   * declared there and needs its own presenter builder and injector pair below.
   */
  @Override
  public void inject(PhotoStickerGalleryActivity activity) {
    injectPhotoStickerGalleryActivity(activity);
  }

  /**
   * Creates a bare implementation through its factory and then sets its repository field, so the
   * object returned already has a repository.
   */
  private RealtouchApiServiceImpl realtouchApiServiceImpl() {
    return injectRealtouchApiServiceImpl(RealtouchApiServiceImpl_Factory.newInstance());
  }

  /**
   * Builds a new implementation on every call and lets the module's provider method decide what is
   * returned as the interface. Two presenters built in a row therefore never receive the same
   * implementation from this method.
   */
  private RealtouchApiService realtouchApiService() {
    return LoadingModule_ProvidesRealtouchApiServiceFactory.providesRealtouchApiService(loadingModule, realtouchApiServiceImpl());
  }

  /**
   * Same pattern as realtouchApiServiceImpl(): the factory instance comes first and the repository
   * is injected afterwards.
   */
  private CweddingApiServiceImpl cweddingApiServiceImpl() {
    return injectCweddingApiServiceImpl(CweddingApiServiceImpl_Factory.newInstance());
  }

  /**
   * Called once for each presenter that needs it. Each call produces a new implementation, which
   * the module's provider method receives.
   */
  private CweddingApiService cweddingApiService() {
    return LoadingModule_ProvidesCweddingApiServiceFactory.providesCweddingApiService(loadingModule, cweddingApiServiceImpl());
  }

  /**
   * Sets the repository after construction. A new RealtouchRepository is made for each
   * implementation, so repositories are not shared between services built here.
   */
  private RealtouchApiServiceImpl injectRealtouchApiServiceImpl(
      RealtouchApiServiceImpl instance) {
    RealtouchApiServiceImpl_MembersInjector.injectRepository(instance, new RealtouchRepository());
    return instance;
  }

  /**
   * Mirrors the Realtouch injector, creating a new CWeddingRepository for each implementation.
   */
  private CweddingApiServiceImpl injectCweddingApiServiceImpl(CweddingApiServiceImpl instance) {
    CweddingApiServiceImpl_MembersInjector.injectRepository(instance, new CWeddingRepository());
    return instance;
  }

  /**
   * Fills the base presenter fields first and the subclass service fields second.
   * checkNotNullFromComponent throws a NullPointerException when the activity component returns
   * null for the lifecycle provider or the context. A missing value therefore fails here, while
   * the screen is being injected, rather than later inside the presenter.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    SplashPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    SplashPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  /**
   * The presenter comes from splashPresenter(), which builds and injects a new one on each call.
   * Only the presenter field is set here; this component does nothing else to the activity.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
    return instance;
  }

  /**
   * Apart from the base fields, the loading presenter gets only the Cwedding service, so no
   * Realtouch implementation or repository is built for this screen.
   */
  private LoadingActivityPresenter injectLoadingActivityPresenter(
      LoadingActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    LoadingActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, loadingActivityPresenter());
    return instance;
  }

  /**
   * Receives both services, each built anew. One call therefore creates two service
   * implementations and two repositories.
   */
  private PickPlanActivtyPresenter injectPickPlanActivtyPresenter(
      PickPlanActivtyPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    PickPlanActivtyPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    PickPlanActivtyPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  /**
   * Objects of this presenter type also go to the add sample plan screen, each through a separate
   * build.
   */
  private PickPlanActivity injectPickPlanActivity(PickPlanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, pickPlanActivtyPresenter());
    return instance;
  }

  /**
   * Reuses the pick plan presenter type, but pickPlanActivtyPresenter() still builds a separate
   * object for this activity.
   */
  private AddSamplePlanActivity injectAddSamplePlanActivity(AddSamplePlanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, pickPlanActivtyPresenter());
    return instance;
  }

  /**
   * Gets both services after the base fields, with the Realtouch one set first.
   */
  private EditPlanMainActivityPresenter injectEditPlanMainActivityPresenter(
      EditPlanMainActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    EditPlanMainActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    EditPlanMainActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private EditPlanMainActivity injectEditPlanMainActivity(EditPlanMainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, editPlanMainActivityPresenter());
    return instance;
  }

  /**
   * Only the Cwedding service is set beyond the base fields.
   */
  private EditCategoryActivityPresenter injectEditCategoryActivityPresenter(
      EditCategoryActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    EditCategoryActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private EditCategoryActivity injectEditCategoryActivity(EditCategoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, editCategoryActivityPresenter());
    return instance;
  }

  /**
   * Only the Realtouch service is set. This presenter type also serves the edit plan screen.
   */
  private CreatePlanActivityPresenter injectCreatePlanActivityPresenter(
      CreatePlanActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    CreatePlanActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private CreatePlanActivity injectCreatePlanActivity(CreatePlanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPlanActivityPresenter());
    return instance;
  }

  /**
   * The edit plan screen gets a create plan presenter. Because createPlanActivityPresenter()
   * builds a new one on each call, the editing and creating screens never share presenter state.
   */
  private EditPlanActivity injectEditPlanActivity(EditPlanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPlanActivityPresenter());
    return instance;
  }

  /**
   * Injects the Cwedding service before the Realtouch one, the reverse of most injectors here.
   * Each service is built independently, so the order only affects which implementation is created
   * first.
   */
  private EditNewsActivityPresenter injectEditNewsActivityPresenter(
      EditNewsActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    EditNewsActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    EditNewsActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private EditNewsActivity injectEditNewsActivity(EditNewsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, editNewsActivityPresenter());
    return instance;
  }

  /**
   * The main screen presenter needs only the Cwedding service on top of the base fields.
   */
  private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    MainActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mainActivityPresenter());
    return instance;
  }

  /**
   * The Cwedding service goes in through injectApiService rather than a Cwedding-named setter, so
   * look for that name when tracing where the presenter keeps it.
   */
  private InformationActivityPresenter injectInformationActivityPresenter(
      InformationActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    InformationActivityPresenter_MembersInjector.injectApiService(instance, cweddingApiService());
    InformationActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private InformationActivity injectInformationActivity(InformationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, informationActivityPresenter());
    return instance;
  }

  /**
   * Gets both services, Realtouch first, each with its own new repository.
   */
  private CreateGuestActivityPresenter injectCreateGuestActivityPresenter(
      CreateGuestActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    CreateGuestActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    CreateGuestActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private CreateGuestActivity injectCreateGuestActivity(CreateGuestActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, createGuestActivityPresenter());
    return instance;
  }

  /**
   * Same wiring as the guest presenter: base fields, then the Realtouch and Cwedding services.
   */
  private MemberProfileActivityPresenter injectMemberProfileActivityPresenter(
      MemberProfileActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    MemberProfileActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    MemberProfileActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private MemberProfileActivity injectMemberProfileActivity(MemberProfileActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, memberProfileActivityPresenter());
    return instance;
  }

  /**
   * Base fields, then both services in Realtouch-then-Cwedding order.
   */
  private RegisterActivityPresenter injectRegisterActivityPresenter(
      RegisterActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    RegisterActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    RegisterActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private RegisterAcitivity injectRegisterAcitivity(RegisterAcitivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, registerActivityPresenter());
    return instance;
  }

  /**
   * The password recovery presenter receives only the Realtouch service.
   */
  private ForgetPasswordAcitivityPresenter injectForgetPasswordAcitivityPresenter(
      ForgetPasswordAcitivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ForgetPasswordAcitivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private ForgetPasswordAcitivity injectForgetPasswordAcitivity(ForgetPasswordAcitivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, forgetPasswordAcitivityPresenter());
    return instance;
  }

  /**
   * The contact presenter receives only the Cwedding service.
   */
  private ContactAcitivityPresenter injectContactAcitivityPresenter(
      ContactAcitivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ContactAcitivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  private ContactAcitivity injectContactAcitivity(ContactAcitivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, contactAcitivityPresenter());
    return instance;
  }

  /**
   * The change password presenter receives only the Realtouch service.
   */
  private ChangePasswordActivityPresenter injectChangePasswordActivityPresenter(
      ChangePasswordActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ChangePasswordActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, changePasswordActivityPresenter());
    return instance;
  }

  /**
   * The reset password presenter also receives only the Realtouch service.
   */
  private ResetPasswordActivityPresenter injectResetPasswordActivityPresenter(
      ResetPasswordActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ResetPasswordActivityPresenter_MembersInjector.injectRealtouchApiService(instance, realtouchApiService());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, resetPasswordActivityPresenter());
    return instance;
  }

  /**
   * The photo sticker gallery presenter receives only the Cwedding service.
   */
  private PhotoStickerGalleryActivityPresenter injectPhotoStickerGalleryActivityPresenter(
      PhotoStickerGalleryActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    PhotoStickerGalleryActivityPresenter_MembersInjector.injectCweddingApiService(instance, cweddingApiService());
    return instance;
  }

  /**
   * The last injector; like every other screen injector, it builds a new presenter on each call.
   */
  private PhotoStickerGalleryActivity injectPhotoStickerGalleryActivity(
      PhotoStickerGalleryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, photoStickerGalleryActivityPresenter());
    return instance;
  }

  /**
   * Every presenter builder below follows the same two steps: get a factory instance, then run its
   * injector. None is scoped, so each call returns a distinct object with its own services.
   */
  private SplashPresenter splashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newInstance());
  }

  private LoadingActivityPresenter loadingActivityPresenter() {
    return injectLoadingActivityPresenter(LoadingActivityPresenter_Factory.newInstance());
  }

  /**
   * Called by two injectors, pick plan and add sample plan, and each gets its own instance.
   */
  private PickPlanActivtyPresenter pickPlanActivtyPresenter() {
    return injectPickPlanActivtyPresenter(PickPlanActivtyPresenter_Factory.newInstance());
  }

  private EditPlanMainActivityPresenter editPlanMainActivityPresenter() {
    return injectEditPlanMainActivityPresenter(EditPlanMainActivityPresenter_Factory.newInstance());
  }

  private EditCategoryActivityPresenter editCategoryActivityPresenter() {
    return injectEditCategoryActivityPresenter(EditCategoryActivityPresenter_Factory.newInstance());
  }

  /**
   * Called by both the create plan and the edit plan injectors.
   */
  private CreatePlanActivityPresenter createPlanActivityPresenter() {
    return injectCreatePlanActivityPresenter(CreatePlanActivityPresenter_Factory.newInstance());
  }

  private EditNewsActivityPresenter editNewsActivityPresenter() {
    return injectEditNewsActivityPresenter(EditNewsActivityPresenter_Factory.newInstance());
  }

  private MainActivityPresenter mainActivityPresenter() {
    return injectMainActivityPresenter(MainActivityPresenter_Factory.newInstance());
  }

  private InformationActivityPresenter informationActivityPresenter() {
    return injectInformationActivityPresenter(InformationActivityPresenter_Factory.newInstance());
  }

  private CreateGuestActivityPresenter createGuestActivityPresenter() {
    return injectCreateGuestActivityPresenter(CreateGuestActivityPresenter_Factory.newInstance());
  }

  private MemberProfileActivityPresenter memberProfileActivityPresenter() {
    return injectMemberProfileActivityPresenter(MemberProfileActivityPresenter_Factory.newInstance());
  }

  private RegisterActivityPresenter registerActivityPresenter() {
    return injectRegisterActivityPresenter(RegisterActivityPresenter_Factory.newInstance());
  }

  private ForgetPasswordAcitivityPresenter forgetPasswordAcitivityPresenter() {
    return injectForgetPasswordAcitivityPresenter(ForgetPasswordAcitivityPresenter_Factory.newInstance());
  }

  private ContactAcitivityPresenter contactAcitivityPresenter() {
    return injectContactAcitivityPresenter(ContactAcitivityPresenter_Factory.newInstance());
  }

  private ChangePasswordActivityPresenter changePasswordActivityPresenter() {
    return injectChangePasswordActivityPresenter(ChangePasswordActivityPresenter_Factory.newInstance());
  }

  private ResetPasswordActivityPresenter resetPasswordActivityPresenter() {
    return injectResetPasswordActivityPresenter(ResetPasswordActivityPresenter_Factory.newInstance());
  }

  private PhotoStickerGalleryActivityPresenter photoStickerGalleryActivityPresenter() {
    return injectPhotoStickerGalleryActivityPresenter(PhotoStickerGalleryActivityPresenter_Factory.newInstance());
  }

  /**
   * Collects the two inputs for the component. Setters can be called in any order and more than
   * once, and the last value wins.
   */
  public static final class Builder {
    /**
     * Optional; if it is left null, build() creates a default LoadingModule.
     */
    private LoadingModule loadingModule;

    /**
     * Required; build() throws while this is still null.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with checkNotNull instead of treating it as unset, so passing null
     * throws rather than falling back to the default module.
     */
    public Builder loadingModule(LoadingModule loadingModule) {
      this.loadingModule = Preconditions.checkNotNull(loadingModule);
      return this;
    }

    /**
     * Also rejects null immediately, then returns the builder for chaining.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Defaults the module, then checks the activity component; checkBuilderRequirement throws an
     * IllegalStateException naming ActivityComponent when it was never set.
     */
    public LoadingComponent build() {
      // Only the module has a fallback. The default is stored back in the builder, so a second
      // build() reuses the same module object.
      if (loadingModule == null) {
        this.loadingModule = new LoadingModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      // Each build() returns a new component. Two components built from one builder share the same
      // module and activity component objects.
      return new DaggerLoadingComponent(loadingModule, activityComponent);
    }
  }
}
