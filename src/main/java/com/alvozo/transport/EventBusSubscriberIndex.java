/*
 * Gives EventBus a table built before the app runs, mapping each subscriber class to the handler
 * methods it declares, so registration need not scan classes by reflection. A static initializer
 * fills one map through putIndex, once, when the class is first initialized. After that the map is
 * only read, by getSubscriberInfo, which EventBus calls with each class it looks at while
 * registering a subscriber. Each entry names the handler method, its single event parameter type
 * and its delivery options. A method name or parameter type that no longer matches the real method
 * breaks registration, so entries must change whenever handler signatures change.
 */
package com.alvozo.transport;

import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.base.BaseFragment;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.ui.breakbulk.activity.AddCommonGoodsActivity;
import com.alvozo.transport.ui.breakbulk.activity.CommitLogisticsOrderActivity;
import com.alvozo.transport.ui.breakbulk.activity.CommonSendGoodsActivity;
import com.alvozo.transport.ui.breakbulk.activity.GoodsManageActivity;
import com.alvozo.transport.ui.breakbulk.activity.PublishGoodsInfoActivity;
import com.alvozo.transport.ui.breakbulk.fragment.GoodsManageFragment;
import com.alvozo.transport.ui.breakbulk.fragment.LogisticsOrderManageFragment;
import com.alvozo.transport.ui.breakbulk.fragment.SendLogisticsFragment;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.activity.OrderPriceDetailActivity;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.login.activity.LoginActivity;
import com.alvozo.transport.ui.login.activity.LoginCaptchaActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.logistics.company.activity.CompanyVerifyActivity;
import com.alvozo.transport.ui.order.activity.EvaluationDriverActivity;
import com.alvozo.transport.ui.order.activity.ExtraServiceActivity;
import com.alvozo.transport.ui.order.activity.GiveDriverMessageActivity;
import com.alvozo.transport.ui.order.activity.GoodsClaimActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.alvozo.transport.ui.order.activity.OrderTrackActivity;
import com.alvozo.transport.ui.order.activity.PaymentActivity;
import com.alvozo.transport.ui.order.activity.UnloadingCompleteActivity;
import com.alvozo.transport.ui.order.fragment.OrderManageFragment;
import com.alvozo.transport.ui.order.fragment.PayModeDialogFragment;
import com.alvozo.transport.ui.routes.activity.AddRouteActivity;
import com.alvozo.transport.ui.routes.activity.CommonUsedRoutesActivity;
import com.alvozo.transport.ui.routes.activity.EditConsigneeOrConsignerActivity;
import com.alvozo.transport.ui.routes.activity.MyContactsActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.ui.user.activity.BalanceRechargeActivity;
import com.alvozo.transport.ui.user.activity.FavoriteDriverActivity;
import com.alvozo.transport.ui.user.activity.MyWalletActivity;
import com.alvozo.transport.ui.user.activity.UserInfoActivity;
import com.alvozo.transport.ui.user.activity.VerifyActivity;
import com.alvozo.transport.ui.user.fragment.BaseVerifyFragment;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.wxapi.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus uses this index as a SubscriberInfoIndex; a null answer for a class makes the library
 * fall back to reflection for that one class.
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object, so a lookup matches only the listed class and never one of
     * its subclasses. Written only during static initialization; the JVM's class-init guarantees
     * make those writes visible to later readers without locking.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // Each SimpleSubscriberInfo takes the subscriber class, a flag that lets EventBus also
        // check the superclass's entry, and the handler list. The two-argument
        // SubscriberMethodInfo defaults to ThreadMode.POSTING, priority 0 and not sticky, so
        // event(BusEvent) runs on whatever thread posts the BusEvent.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.base.BusEvent.class)
        }));

        // Same handler shape as the base classes' entries: event(BusEvent) on the posting thread,
        // not sticky.
        putIndex(new SimpleSubscriberInfo(WXEntryActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.base.BusEvent.class)
        }));

        // Posting-thread delivery means this handler runs on the thread that posts the
        // ShipmentModel, which may not be the main thread.
        putIndex(new SimpleSubscriberInfo(GoodsManageActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("OnCancelGoodsOrderEvent", com.alvozo.transport.ui.breakbulk.model.ShipmentModel.class)
        }));

        // The five-argument form is (name, type, thread mode, priority, sticky). Here that is
        // MAIN, 0, true, so a sticky ExtraServiceSelection posted before this activity registers
        // is delivered to it right after registration, on the main thread.
        putIndex(new SimpleSubscriberInfo(ExtraServiceActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onExtraServiceEvent", com.alvozo.transport.ui.order.event.ExtraServiceSelection.class, ThreadMode.MAIN, 0, true)
        }));

        // The three-argument form sets only the thread mode; priority stays 0 and sticky stays
        // false. CitySelection is also handled by SelectAddrActivity and HomeFragment, so a single
        // post reaches every registered one of them.
        putIndex(new SimpleSubscriberInfo(WebViewActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onChooseCityEvent", com.alvozo.transport.ui.home.event.CitySelection.class, ThreadMode.MAIN)
        }));

        // DriverEvaluatedEvent has four subscribers in this table: this fragment,
        // ManageOrderActivity, OrderManageFragment and GoodsManageFragment. Each receives it on
        // the main thread while it is registered.
        putIndex(new SimpleSubscriberInfo(LogisticsOrderManageFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvaluationDriverSuccessEvent", com.alvozo.transport.ui.order.event.DriverEvaluatedEvent.class, ThreadMode.MAIN)
        }));

        // SelectionFlag is delivered on the posting thread and is not sticky.
        putIndex(new SimpleSubscriberInfo(CommonUsedRoutesActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAddRouteEvent", com.alvozo.transport.ui.routes.model.SelectionFlag.class)
        }));

        // PhotoPositionEvent is delivered on the main thread and is not sticky.
        putIndex(new SimpleSubscriberInfo(GoodsClaimActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("OnDeletePictureEvent", com.alvozo.transport.ui.photo.PhotoPositionEvent.class, ThreadMode.MAIN)
        }));

        // Two handlers with different event types. setAddrType(AddrType) runs on the posting
        // thread, and onChooseCityEvent runs on the main thread.
        putIndex(new SimpleSubscriberInfo(SelectAddrActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("setAddrType", com.alvozo.transport.bean.AddrType.class),
                new SubscriberMethodInfo("onChooseCityEvent", com.alvozo.transport.ui.home.event.CitySelection.class, ThreadMode.MAIN)
        }));

        // Sticky, so the most recent OrderItem posted with postSticky reaches this activity as
        // soon as it registers.
        putIndex(new SimpleSubscriberInfo(EvaluationDriverActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.ui.order.event.OrderItem.class, ThreadMode.MAIN, 0, true)
        }));

        // Sticky UserInfoBean handler on the main thread. Because the entry is keyed by
        // BaseVerifyFragment itself, subclasses reach it only when EventBus walks up to this
        // class.
        putIndex(new SimpleSubscriberInfo(BaseVerifyFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onVerifyEvent", com.alvozo.transport.bean.UserInfoBean.class, ThreadMode.MAIN, 0, true)
        }));

        // Same DriverEvaluatedEvent handler signature as the other three subscribers to that type.
        putIndex(new SimpleSubscriberInfo(ManageOrderActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvaluationDriverSuccessEvent", com.alvozo.transport.ui.order.event.DriverEvaluatedEvent.class, ThreadMode.MAIN)
        }));

        // Sticky, so an OrderPriceDetailBean posted before this activity opens is still delivered
        // on registration.
        putIndex(new SimpleSubscriberInfo(OrderPriceDetailActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onOrderPriceDetailEvent", com.alvozo.transport.bean.OrderPriceDetailBean.class, ThreadMode.MAIN, 0, true)
        }));

        // Six handlers, each with a different event type, so none of them shadows another.
        // onGoodsOrderDetailResponseEvent and onChooseLogisticsompanyEvent run on the posting
        // thread, and the other four run on the main thread. None is sticky.
        putIndex(new SimpleSubscriberInfo(SendLogisticsFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onChooseCommonRouteEvent", com.alvozo.transport.ui.home.event.AddressGroup.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onGoodsOrderDetailResponseEvent", com.alvozo.transport.bean.GoodsOrderDetailResponse.class),
                new SubscriberMethodInfo("onCommonGoodsEvent", com.alvozo.transport.bean.CommonGoodsItemBean.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onChooseGoodsInfoEvent", com.alvozo.transport.bean.LogisticsGoodsInfoBean.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onChooseAddressEvent", com.alvozo.transport.bean.AddressBean.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onChooseLogisticsompanyEvent", com.alvozo.transport.ui.breakbulk.model.CompanySelectionModel.class)
        }));

        // Three main-thread handlers. BooleanHolder and UserInfoUpdatedEvent are handled the same
        // way in UserInfoActivity, so one post updates both when both are registered.
        putIndex(new SimpleSubscriberInfo(LefMenuFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUpdateHeadPicSuccessEvent", com.alvozo.transport.ui.user.entity.HeadPicUpdatedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("event", com.alvozo.transport.ui.user.entity.BooleanHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onUpdateUserInfoEvent", com.alvozo.transport.ui.user.entity.UserInfoUpdatedEvent.class, ThreadMode.MAIN)
        }));

        // Matches the BaseFragment and BaseActivity entries: event(BusEvent) on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(BaseLazyFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.base.BusEvent.class)
        }));

        // Four non-sticky handlers. GoodsOrderDetailResponse arrives on the posting thread, and
        // the rest arrive on the main thread. OrderSearchKey is also handled by HomeFragment.
        putIndex(new SimpleSubscriberInfo(MainActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLeftMenuEvent", com.alvozo.transport.ui.home.event.FlagHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onReLoginEvent", com.alvozo.transport.ui.home.event.RequestState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onGoodsOrderDetailResponseEvent", com.alvozo.transport.bean.GoodsOrderDetailResponse.class),
                new SubscriberMethodInfo("onPlaceOrderAgainEvent", com.alvozo.transport.ui.order.event.OrderSearchKey.class, ThreadMode.MAIN)
        }));

        // onEvent is sticky, so it receives the last OrderPlaceholderThree posted as sticky as soon as
        // the activity registers. The other two handlers only see events posted after
        // registration.
        putIndex(new SimpleSubscriberInfo(BalanceRechargeActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", com.alvozo.transport.ui.order.event.OrderPlaceholderThree.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onRechargeAmountTextChangedEvent", com.alvozo.transport.ui.user.entity.StringHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPayStatusEvent", com.alvozo.transport.ui.order.event.OrderSortOption.class, ThreadMode.MAIN)
        }));

        // AddressHolder is delivered on the main thread and is not sticky.
        putIndex(new SimpleSubscriberInfo(AddRouteActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFromSelectAddressEvent", com.alvozo.transport.ui.routes.model.AddressHolder.class, ThreadMode.MAIN)
        }));

        // Seven handlers, the largest entry besides OrderConfirmationActivity. Only
        // onDiscountCouponItemBeanEvent uses the posting thread. MessageHolder is also handled by
        // OrderTrackActivity.
        putIndex(new SimpleSubscriberInfo(HomeFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onChooseCityEvent", com.alvozo.transport.ui.home.event.CitySelection.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCommitOrderSuccessEvent", com.alvozo.transport.ui.order.event.CommitOrderSuccessEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDiscountCouponItemBeanEvent", com.alvozo.transport.bean.DiscountCouponItemBean.class),
                new SubscriberMethodInfo("onChooseAddressEvent", com.alvozo.transport.bean.AddressBean.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onChooseCommonRouteEvent", com.alvozo.transport.ui.home.event.AddressGroup.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPlaceOrderAgainEvent", com.alvozo.transport.ui.order.event.OrderSearchKey.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onIMEvent", com.alvozo.transport.im.MessageHolder.class, ThreadMode.MAIN)
        }));

        // onPhoneEvent is sticky, so a LoginForm posted sticky before this screen registers is
        // replayed to it. onLocationChangedEvent only sees LocationInfo posted after registration.
        // LoginCaptchaActivity has the same pair.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLocationChangedEvent", com.alvozo.transport.ui.home.event.LocationInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPhoneEvent", com.alvozo.transport.ui.login.event.LoginForm.class, ThreadMode.MAIN, 0, true)
        }));

        // Both handlers run on the main thread, and neither is sticky.
        putIndex(new SimpleSubscriberInfo(UserInfoActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.ui.user.entity.BooleanHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onUpdateUserInfoEvent", com.alvozo.transport.ui.user.entity.UserInfoUpdatedEvent.class, ThreadMode.MAIN)
        }));

        // event(BusEvent) on the posting thread. The entry applies to BaseActivity and is reached
        // for subclasses through the hierarchy walk, not through a direct key match.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.base.BusEvent.class)
        }));

        // Identical handler pair to LoginActivity, so a sticky LoginForm is replayed to whichever
        // of the two registers.
        putIndex(new SimpleSubscriberInfo(LoginCaptchaActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLocationChangedEvent", com.alvozo.transport.ui.home.event.LocationInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPhoneEvent", com.alvozo.transport.ui.login.event.LoginForm.class, ThreadMode.MAIN, 0, true)
        }));

        // ContactHolder is delivered on the main thread and is not sticky.
        putIndex(new SimpleSubscriberInfo(EditConsigneeOrConsignerActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEditContactEvent", com.alvozo.transport.ui.routes.model.ContactHolder.class, ThreadMode.MAIN)
        }));

        // onPaymentEvent is sticky, so it gets the last OrderTag posted sticky. onPayStatusEvent
        // shares OrderSortOption with BalanceRechargeActivity and PayModeDialogFragment.
        putIndex(new SimpleSubscriberInfo(PaymentActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPaymentEvent", com.alvozo.transport.ui.order.event.OrderTag.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onPayStatusEvent", com.alvozo.transport.ui.order.event.OrderSortOption.class, ThreadMode.MAIN)
        }));

        // onOrderManageButtonClickEvent has no thread mode, so it runs on the posting thread. The
        // DriverEvaluatedEvent handler runs on the main thread.
        putIndex(new SimpleSubscriberInfo(OrderManageFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvaluationDriverSuccessEvent", com.alvozo.transport.ui.order.event.DriverEvaluatedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onOrderManageButtonClickEvent", com.alvozo.transport.ui.order.event.OrderSubmitForm.class)
        }));

        // The first handler is sticky and gets the last RouteItemHolder on registration. The
        // second handler's name starts with a capital letter and must be spelled exactly as the
        // declared method for the lookup to succeed.
        putIndex(new SimpleSubscriberInfo(MyContactsActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFromEditConsigneeOrConsignerEvent", com.alvozo.transport.ui.routes.model.RouteItemHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("EditConsigneeOrConsignerSuccessEvent", com.alvozo.transport.ui.routes.model.EmptyRouteHolder.class, ThreadMode.MAIN)
        }));

        // Both handlers run on the posting thread. PhotoTakenEvent is also handled by
        // CompanyVerifyActivity.
        putIndex(new SimpleSubscriberInfo(AddCommonGoodsActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCommonTakePhotoEvent", com.alvozo.transport.ui.common.PhotoTakenEvent.class),
                new SubscriberMethodInfo("onChooseGoodsNameEvent", com.alvozo.transport.ui.breakbulk.model.KeywordHolder.class)
        }));

        // BooleanHolder is delivered on the main thread, as it is for LefMenuFragment and
        // UserInfoActivity.
        putIndex(new SimpleSubscriberInfo(VerifyActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("event", com.alvozo.transport.ui.user.entity.BooleanHolder.class, ThreadMode.MAIN)
        }));

        // LogisticsExtraServiceParams is delivered on the posting thread.
        // CommitLogisticsOrderActivity registers the same handler signature.
        putIndex(new SimpleSubscriberInfo(PublishGoodsInfoActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onExtraServiceEvent", com.alvozo.transport.bean.LogisticsExtraServiceParams.class)
        }));

        // Both handlers run on the main thread. OrderToggle also reaches MyWalletActivity and
        // OrderTrackActivity.
        putIndex(new SimpleSubscriberInfo(PayModeDialogFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPayStatusEvent", com.alvozo.transport.ui.order.event.OrderSortOption.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPayResultEvent", com.alvozo.transport.ui.order.event.OrderToggle.class, ThreadMode.MAIN)
        }));

        // Sticky, so an OrderComment posted before this activity registers is delivered to it on
        // registration.
        putIndex(new SimpleSubscriberInfo(UnloadingCompleteActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUploadingCompleteEvent", com.alvozo.transport.ui.order.event.OrderComment.class, ThreadMode.MAIN, 0, true)
        }));

        // Main-thread OrderToggle handler, shared by signature with PayModeDialogFragment and
        // OrderTrackActivity.
        putIndex(new SimpleSubscriberInfo(MyWalletActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPayResultEvent", com.alvozo.transport.ui.order.event.OrderToggle.class, ThreadMode.MAIN)
        }));

        // Fourth subscriber to DriverEvaluatedEvent, with the same main-thread, non-sticky
        // options.
        putIndex(new SimpleSubscriberInfo(GoodsManageFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvaluationDriverSuccessEvent", com.alvozo.transport.ui.order.event.DriverEvaluatedEvent.class, ThreadMode.MAIN)
        }));

        // LocationInfo is delivered on the main thread, and only events posted after registration
        // arrive.
        putIndex(new SimpleSubscriberInfo(FavoriteDriverActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLocationChangedEvent", com.alvozo.transport.ui.home.event.LocationInfo.class, ThreadMode.MAIN)
        }));

        // Same sticky onEvent(OrderPlaceholderThree) as BalanceRechargeActivity and
        // OrderConfirmationActivity, so one sticky post is replayed to each of them as it
        // registers.
        putIndex(new SimpleSubscriberInfo(GiveDriverMessageActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", com.alvozo.transport.ui.order.event.OrderPlaceholderThree.class, ThreadMode.MAIN, 0, true)
        }));

        // CargoModel is delivered on the posting thread and is not sticky.
        putIndex(new SimpleSubscriberInfo(CommonSendGoodsActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAddCommonGoodsSuccessEvent", com.alvozo.transport.ui.breakbulk.model.CargoModel.class)
        }));

        // PhotoTakenEvent is delivered on the posting thread here and in AddCommonGoodsActivity.
        putIndex(new SimpleSubscriberInfo(CompanyVerifyActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCommonTakePhotoEvent", com.alvozo.transport.ui.common.PhotoTakenEvent.class)
        }));

        // RememberState is delivered on the main thread. LoginPhoneActivity declares the identical
        // handler.
        putIndex(new SimpleSubscriberInfo(SettingActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onWeChatEvent", com.alvozo.transport.ui.login.event.RememberState.class, ThreadMode.MAIN)
        }));

        // Same onWeChatEvent(RememberState) entry as SettingActivity.
        putIndex(new SimpleSubscriberInfo(LoginPhoneActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onWeChatEvent", com.alvozo.transport.ui.login.event.RememberState.class, ThreadMode.MAIN)
        }));

        // Two methods share the name onEvent here. They are told apart only by their parameter
        // types, OrderPlaceholderThree and AccountInfo. Two of the seven handlers are sticky:
        // onEvent(OrderPlaceholderThree) and onOrderParamsEvent. driverMessageEvent and
        // onDiscountCouponItemBeanEvent run on the posting thread.
        putIndex(new SimpleSubscriberInfo(OrderConfirmationActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", com.alvozo.transport.ui.order.event.OrderPlaceholderThree.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onExtraServiceEvent", com.alvozo.transport.ui.order.event.ExtraServiceDraft.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onOrderParamsEvent", com.alvozo.transport.bean.OrderParamsBean.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onRouteEvent", com.alvozo.transport.ui.order.event.OrderExpansion.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("driverMessageEvent", com.alvozo.transport.ui.order.event.OrderNote.class),
                new SubscriberMethodInfo("onEvent", com.alvozo.transport.ui.login.event.AccountInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDiscountCouponItemBeanEvent", com.alvozo.transport.bean.DiscountCouponItemBean.class)
        }));

        // onOrderInfoEvent is sticky, so the last OrderAddress is delivered on registration. The
        // other three handlers only see later posts, and all four run on the main thread.
        putIndex(new SimpleSubscriberInfo(OrderTrackActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onOrderInfoEvent", com.alvozo.transport.ui.order.event.OrderAddress.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onCancelOrderEvent", com.alvozo.transport.ui.order.event.ServiceFlags.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onIMEvent", com.alvozo.transport.im.MessageHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPayResultEvent", com.alvozo.transport.ui.order.event.OrderToggle.class, ThreadMode.MAIN)
        }));

        // Same posting-thread LogisticsExtraServiceParams handler as PublishGoodsInfoActivity.
        putIndex(new SimpleSubscriberInfo(CommitLogisticsOrderActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onExtraServiceEvent", com.alvozo.transport.bean.LogisticsExtraServiceParams.class)
        }));

    }

    /**
     * Keys each entry by the class it describes. Every class in the initializer is listed once, so
     * no put overwrites an earlier entry.
     */
    private static void putIndex(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus for each class it inspects during registration. It returns null for any
     * class not listed, including subclasses of listed classes, and EventBus then scans that class
     * by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A plain map read with no locking. This is valid because the map is never written after
        // static initialization.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
