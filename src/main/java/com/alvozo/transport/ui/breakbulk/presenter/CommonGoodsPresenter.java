/*
 * Queries the user's common goods list and deletes single entries through one
 * CommonGoodsQueryRepository, reporting results to the inherited view. Both requests register
 * their subscription with addDisposable and call hideLoading on error or on completion. A network
 * error reaches the view only as hideLoading; neither flow shows an error message for it. The list
 * request leaves the token to the repository.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.CommonGoodsRequestParams;
import com.alvozo.transport.bean.CommonGoodsResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.CommonGoodsContract;
import com.alvozo.transport.ui.breakbulk.repository.CommonGoodsQueryRepository;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the common goods list and deletes a single item.
 */
public class CommonGoodsPresenter extends CommonGoodsContract.CommonGoodsBasePresenter {

    /**
     * The repository is created at field initialisation, before the constructor stores the view,
     * and both requests reuse it.
     */
    CommonGoodsQueryRepository service = new CommonGoodsQueryRepository();

    public CommonGoodsPresenter(CommonGoodsContract.CommonGoodsView view) {
        this.view = view;
    }

    /**
     * 加载常用货物列表
     */
    public void loadCommonGoods(CommonGoodsRequestParams params, final boolean isRefresh) {
        // 常用货物列表请求不显示加载框
        service.queryCommonGoods(params, new Observer<HttpResponse<CommonGoodsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<CommonGoodsResponse> response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                // hideLoading is still called here, even though the list request showed no
                // loading.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // isRefresh is forwarded unchanged; a non-200 status or null body means
            // onCommonGoodsLoaded is not called.
            private void handleResponse(HttpResponse<CommonGoodsResponse> response) {
                if (response != null && response.getStatus() == 200) {
                    CommonGoodsResponse goodsResponse = response.getData();
                    if (goodsResponse != null) {
                        view.onCommonGoodsLoaded(goodsResponse, isRefresh);
                    }
                }
            }
        });
    }

    /**
     * 删除常用货物
     */
    public void deleteCommonGoods(String goodsId) {
        // Unlike the list, the delete request shows loading; the token is read here and passed to
        // the repository.
        view.showLoading(null);
        service.deleteCommonGoods(goodsId, UserPrefs.getInstance().getUserToken(), new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete request only hides loading. onDeleteError is reached only
                // through a non-200 response.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // A null response calls neither onDeleteSuccess nor onDeleteError.
            private void handleResponse(HttpResponse<String> response) {
                if (response != null) {
                    if (response.getStatus() == 200) {
                        view.onDeleteSuccess();
                    } else {
                        view.onDeleteError(response.getErrorInfo());
                    }
                }
            }
        });
    }
}
