package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.AddTipsRequestParams;
import com.alvozo.transport.bean.CancelOrderResponse;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderTrackResponse;
import com.alvozo.transport.ui.order.contract.OrderTrackContract;
import com.alvozo.transport.ui.order.model.OrderOperationRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.b.b_2;
import io.reactivex.n;

/**
 * Presenter for the order track screen. Every request registers its disposable through
 * addDisposable.
 */
public class OrderTrackPresenter extends OrderTrackContract.Presenter{
    private OrderOperationRequest model;

    public OrderTrackPresenter(OrderTrackContract.View2 view) {
        this.view = view;
        model =  new OrderOperationRequest();
    }

    @Override
    public void loadOrderTrack(String orderId, boolean isRestart) {
        view.showMessage(null);
        // Dictionary values are fetched only when isRestart is false. A restart reloads just the
        // track and keeps the countdowns and phone number already stored in UserPrefs.
        if(!isRestart){
            // All codes go out as one comma-separated string in a single request, and the four
            // values below are read from the one response.
            model.loadDictionaryByType("AF0051601,AF0051602,AF019,AF00423,AF00419",new n<HttpResponse<DictionaryByCodeResponse>>() {
                @Override
                public void b_(HttpResponse<DictionaryByCodeResponse> dictionaryByCodeResponseHttpResponse) {
                    if(null != dictionaryByCodeResponseHttpResponse && dictionaryByCodeResponseHttpResponse.getStatus() == 200){
                        DictionaryByCodeResponse response = dictionaryByCodeResponseHttpResponse.getData();
                        if(null != response){
                            // One try covers all four stores, so a value that Long.valueOf cannot
                            // parse skips every store after it while earlier ones stay saved. For
                            // example, if the favorite value is "30" and the high-seas value is
                            // "abc", only the favorite countdown is stored.
                            try {
                            DictionaryByCodeBean favoriteBean = response.getFavoriteDriverCountDown();
                            if(null != favoriteBean){
                                // Long.valueOf accepts only a decimal integer string. A null or
                                // non-numeric value throws NumberFormatException, which lands in
                                // the catch below.
                                UserPrefs.getInstance().setFavoriteDriverCountDown(Long.valueOf(favoriteBean.getValue()));
                            }
                            DictionaryByCodeBean highSeasBean = response.getHighSeasDriverCountDown();
                            if(null != highSeasBean){
                                UserPrefs.getInstance().setHighSeasDriverCountDown(Long.valueOf(highSeasBean.getValue()));
                            }
                            DictionaryByCodeBean phoneBean = response.getServicePhoneNumber();
                            if(null != phoneBean){
                                UserPrefs.getInstance().setServicePhoneNumber(phoneBean.getValue());
                            }
                            DictionaryByCodeBean noDriverBean = response.getNoDriverCountDown();
                            if(null != noDriverBean){
                                UserPrefs.getInstance().setNoDriverCountDown(Long.valueOf(noDriverBean.getValue()));
                            }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void a(b_2 d) {
                    addDisposable(d);
                }

                // Dictionary failures are ignored and touch neither the loading indicator nor the
                // view.
                @Override
                public void a(Throwable e) {
                }

                @Override
                public void q_() {
                }
            });
        }

        // This request is issued right after the dictionary request without waiting for it, so
        // both can be in flight together.
        model.loadOrderTrack(orderId, new n<HttpResponse<OrderTrackResponse>>() {
            @Override
            public void b_(HttpResponse<OrderTrackResponse> response) {
                // Whether the track is shown depends only on data being present; the status code
                // is not read here.
                OrderTrackResponse track = response.getData();
                if(null != track){
                    view.showTrack(track);
                }
            }

            @Override
            public void a(b_2 d) {
                addDisposable(d);
            }

            @Override
            public void a(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void q_() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void addTips(AddTipsRequestParams requestParams) {
        // A null response produces no view call; 200 calls showLoading, and any other status shows
        // its error info.
        view.showMessage(null);

        model.addTips(requestParams, new n<HttpResponse<String>>() {
            @Override
            public void b_(HttpResponse<String> response) {

                if(null != response){
                    if(response.getStatus() == 200){
                        view.showLoading();
                    }else{
                        view.showError(response.getErrorInfo());
                    }
                }
            }

            @Override
            public void a(b_2 d) {
                addDisposable(d);
            }

            @Override
            public void a(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void q_() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String cancelId,
                            String cancelCause, String cancelOtherCause) {
        view.showMessage(null);

        // A non-200 status and a thrown error are both reported as a toast. Only the error path
        // also hides loading here.
        model.cancelOrder(orderId, cancelId, cancelCause, cancelOtherCause, new n<HttpResponse<CancelOrderResponse>>() {
            @Override
            public void b_(HttpResponse<CancelOrderResponse> cancelOrderResponseHttpResponse) {
                if(null != cancelOrderResponseHttpResponse){
                    if(cancelOrderResponseHttpResponse.getStatus() == 200){
                        view.hideLoading3();
                    }else{
                        view.showToast(cancelOrderResponseHttpResponse.getErrorInfo());
                    }
                }
            }

            @Override
            public void a(b_2 d) {
                addDisposable(d);
            }

            @Override
            public void a(Throwable e) {
                view.showToast(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void q_() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void closeOrder(String orderId) {
        view.showMessage(null);

        // A 200 reports completion to the view. Any other status, or a thrown error, passes its
        // message to showDriverInfo.
        model.loadOrderInfo(orderId, new n<HttpResponse<String>>() {
            @Override
            public void b_(HttpResponse<String> response) {
                if(null != response){
                    if(response.getStatus() == 200){
                        view.onTrackComplete();
                    }else{
                        view.showDriverInfo(response.getErrorInfo());
                    }
                }
            }

            @Override
            public void a(b_2 d) {
                addDisposable(d);
            }

            @Override
            public void a(Throwable e) {
                view.showDriverInfo(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void q_() {
                view.hideLoading();
            }
        });
    }
}
