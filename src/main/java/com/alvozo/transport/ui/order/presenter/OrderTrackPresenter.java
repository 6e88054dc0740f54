/*
 * Backs the order tracking screen through the view field inherited from
 * OrderTrackContract.Presenter and an OrderOperationRequest model. loadOrderTrack fetches the
 * track, and on a first load it also reads dictionary settings and stores the countdowns and the
 * service phone number in UserPrefs. addTips, cancelOrder and waitForNewDriver each send one
 * request and report the outcome to the view through a success callback or an error message. Every
 * observer here hands its Disposable to addDisposable in onSubscribe.
 */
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

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class OrderTrackPresenter extends OrderTrackContract.Presenter{
    /**
     * Created in the constructor; every request this presenter makes goes through it.
     */
    private OrderOperationRequest model;

    public OrderTrackPresenter(OrderTrackContract.View view) {
        // view is not declared in this class, so it comes from the base presenter type; it is set
        // here before any method below can use it.
        this.view = view;
        model =  new OrderOperationRequest();
    }

    @Override
    public void loadOrderTrack(String orderId, boolean isRestart) {
        view.showMessage(null);
        // When isRestart is true the dictionary fetch is skipped and only the track is reloaded;
        // when it is false both are fetched.
        if(!isRestart){
            model.loadDictionaryByType("AF0051601,AF0051602,AF019,AF00423,AF00419",new Observer<HttpResponse<DictionaryByCodeResponse>>() {
                @Override
                public void onNext(HttpResponse<DictionaryByCodeResponse> dictionaryByCodeResponseHttpResponse) {
                    if(null != dictionaryByCodeResponseHttpResponse && dictionaryByCodeResponseHttpResponse.getStatus() == 200){
                        DictionaryByCodeResponse response = dictionaryByCodeResponseHttpResponse.getData();
                        if(null != response){
                            // One try covers all four settings. If Long.valueOf can't parse a
                            // value, for example "abc" for the favorite countdown, it throws
                            // NumberFormatException, every setting after it is skipped, and the
                            // exception is only printed.
                            try {
                            DictionaryByCodeBean favoriteBean = response.getFavoriteDriverCountDown();
                            if(null != favoriteBean){
                                UserPrefs.getInstance().setFavoriteDriverCountDown(Long.valueOf(favoriteBean.getValue()));
                            }
                            DictionaryByCodeBean highSeasBean = response.getHighSeasDriverCountDown();
                            if(null != highSeasBean){
                                UserPrefs.getInstance().setHighSeasDriverCountDown(Long.valueOf(highSeasBean.getValue()));
                            }
                            DictionaryByCodeBean phoneBean = response.getServicePhoneNumber();
                            if(null != phoneBean){
                                // The phone number is stored as a string, while the three
                                // countdowns are parsed to long.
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
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                // Errors from the dictionary request are ignored, and this observer never hides
                // loading; the track request below does that.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }

        // Runs whether or not the dictionary was requested, and without waiting for it.
        model.loadOrderTrack(orderId, new Observer<HttpResponse<OrderTrackResponse>>() {
            @Override
            public void onNext(HttpResponse<OrderTrackResponse> response) {
                // No status is checked here: any response with non-null data is passed to
                // showTrack.
                OrderTrackResponse track = response.getData();
                if(null != track){
                    view.showTrack(track);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void addTips(AddTipsRequestParams requestParams) {
        view.showMessage(null);

        // On 200 the view is told the tip was added; any other status shows its error info, and a
        // null response does nothing.
        model.addTips(requestParams, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {

                if(null != response){
                    if(response.getStatus() == 200){
                        view.onAddTipsSuccess();
                    }else{
                        view.showError(response.getErrorInfo());
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String cancelId,
                            String cancelCause, String cancelOtherCause) {
        view.showMessage(null);

        // The four cancel arguments are passed through unchanged. On 200 onCancelOrderSuccess
        // runs; otherwise the error info is shown as a toast.
        model.cancelOrder(orderId, cancelId, cancelCause, cancelOtherCause, new Observer<HttpResponse<CancelOrderResponse>>() {
            @Override
            public void onNext(HttpResponse<CancelOrderResponse> cancelOrderResponseHttpResponse) {
                if(null != cancelOrderResponseHttpResponse){
                    if(cancelOrderResponseHttpResponse.getStatus() == 200){
                        view.onCancelOrderSuccess();
                    }else{
                        view.showToast(cancelOrderResponseHttpResponse.getErrorInfo());
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the exception message as a toast before loading is
                // hidden.
                view.showToast(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void waitForNewDriver(String orderId) {
        view.showMessage(null);

        // A 200 reports completion to the view. Any other status, or a thrown error, passes its
        // message to showNotice.
        model.waitForNewDriver(orderId, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(null != response){
                    if(response.getStatus() == 200){
                        view.onTrackComplete();
                    }else{
                        view.showNotice(response.getErrorInfo());
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.showNotice(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
