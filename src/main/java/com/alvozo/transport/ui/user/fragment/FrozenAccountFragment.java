/*
 * Screen for a frozen account: it fetches the service phone number by dictionary code "AF019" when
 * initData runs. A successful reply shows the number in tvServerNumber and saves it in UserPrefs.
 * Tapping that text starts a phone call to whatever number is displayed. The subscription's
 * Disposable is kept so that onDestroy can cancel the request if it is still pending.
 */
package com.alvozo.transport.ui.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.base.BaseFragment;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FrozenAccountFragment extends BaseFragment {

    @BindView(R.id.tv_server_number)
    TextView tvServerNumber;

    /**
     * Assigned in onSubscribe and stays null until the request is subscribed, which is why
     * onDestroy checks it before disposing.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frozen;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        AuthApiClient.getInstance()
                .getDictionaryByCode("AF019")
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<HttpResponse<DictionaryByCodeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<DictionaryByCodeResponse> response) {
                        // The saved preference and the label change only when the status is 200,
                        // the data is non-null and it contains a phone number bean. In any other
                        // case the text from the layout stays.
                        if (response != null && response.getStatus() == 200) {
                            DictionaryByCodeResponse res = response.getData();
                            if(res != null){
                                // Any exception raised while reading the bean or setting the text
                                // is printed and ignored, so the screen stays as it was.
                                try {
                                    DictionaryByCodeBean servicePhoneNumberBean = res.getServicePhoneNumber();
                                    if(servicePhoneNumberBean != null){

                                        //系统的服务电话号码
                                        String servicePhoneNumber = servicePhoneNumberBean.getValue();
                                        UserPrefs.getInstance().setServicePhoneNumber(servicePhoneNumber);
                                        // Prefixing with "" turns a null value into the
                                        // four-letter text "null" rather than passing null to
                                        // setText.
                                        tvServerNumber.setText(""+servicePhoneNumberBean.getValue());

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                        }
                    }

                    // Network errors and completion are both ignored, so a failed request leaves
                    // the number unchanged on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    @Override
    public void onDestroy() {
        // Disposing ends a request still in flight, so its callback does not reach views of a
        // fragment that is already destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_server_number)
    public void onViewClicked() {
        // The number is read back from the displayed text and trimmed, so the call uses whatever
        // the label shows, including the layout default if the request failed.
        String tell = tvServerNumber.getText().toString().trim();

        try {
            Intent intent = new Intent();
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission. Without it
            // startActivity throws a SecurityException, which the catch below prints and ignores.
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + tell);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




}
