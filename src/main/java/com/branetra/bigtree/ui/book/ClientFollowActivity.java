/*
 * Lets the user record a follow-up for one customer, with a note, photos and the current address,
 * and submits it from the title bar menu. initData reads the customer's id and name from the
 * starting intent, and initView shows the name and starts locating. Picked photos are uploaded
 * through the presenter, whose uploadImg callback adds the returned strings to the grid.
 * Submitting sends the note, the last located address and the grid's JSON. On success, addSuccess
 * reports OK to the caller and closes the screen.
 */
package com.branetra.bigtree.ui.book;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ImageGridAdapter1;
import com.branetra.bigtree.presenter.CustomerNoticeCollection;
import com.branetra.bigtree.utils.BDLocationUtil;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClientFollowActivity extends BaseMvpActivity<CustomerNoticeCollection.View, CustomerNoticeCollection.Presenter> implements CustomerNoticeCollection.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_max)
    TextView tvContentMax;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;


    /**
     * Holds the uploaded image strings; its surplus limits how many photos the picker allows, and
     * its JSON is sent with the follow-up.
     */
    private ImageGridAdapter1 imageGridAdapter;

    private String customerId;
    private String customerName;
    /**
     * Stays null until a fix with a non-empty address arrives, so a submit made before then sends
     * null.
     */
    private BDLocation location;
    /**
     * Replaced on each location request; getLocation and onDestroy stop the previous client's
     * updates.
     */
    BDLocationUtil bdLocationUtil;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_client_follow;
    }

    @Override
    protected void initView() {
        // Uses the name that initData reads from the intent extra "customerName".
        tvClientName.setText(customerName);
        imageGridAdapter = new ImageGridAdapter1(context, gridView, 6);
        getLocation();
    }

    @Override
    protected void initData() {
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i3) {
                // Each callback rewrites the counter as the current length over 200.
                // afterTextChanged runs last, so the value left on screen is the length after the
                // edit; for example, typing a 12th character ends with "12/200".
                tvContentMax.setText(charSequence.length() + "/200");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i3) {
                tvContentMax.setText(charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvContentMax.setText(editable.length() + "/200");
            }
        });

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // location may still be null here, and the images sent are whatever the grid holds
                // at the moment of the tap.
                presenter.followUp(customerId, HUtil.ValueOf(etContent), location, imageGridAdapter.getDatasJson());
            }
        });

        imageGridAdapter.setOnHandleListener(new ImageGridAdapter1.OnHandleListener() {
            @Override
            public void onAdd() {
                // Asks for at most as many images as the grid has room for; request code 101 is
                // matched in onActivityResult.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .maxSelectNum(imageGridAdapter.getSurplus())
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
            }

            @Override
            public void onClick(int position) {
            }

            @Override
            public void onRemove(int position) {
                imageGridAdapter.remove(position);
            }
        });
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocation();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == 101) {

            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Uses the compressed copy's path, which the picker provides because
                // compress(true) was requested.
                files.add(new File(list.get(i).getCompressPath()));
            }
            // The uploaded results come back through uploadImg, which adds them to the grid.
            presenter.upLoadImgs(files, this);
        }
    }

    @Override
    public void addSuccess() {
        showMessage("添加成功");
        // setResult comes before backward, so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public void uploadImg(List<String> contents) {
        imageGridAdapter.addAllToString(contents);
    }

    @Override
    public CustomerNoticeCollection.Presenter initPresenter() {
        return new CustomerNoticeCollection.Presenter();
    }

    @Override
    protected void onDestroy() {
        // A client still waiting for an address stops with the screen.
        if (bdLocationUtil != null)
            bdLocationUtil.getmLocationClient().stop();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void getLocation() {
        new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // A client still waiting for an address is stopped before a new one starts.
                    if (bdLocationUtil != null)
                        bdLocationUtil.getmLocationClient().stop();
                    // The application context is used so that the location client holds no
                    // reference to this activity.
                    bdLocationUtil = new BDLocationUtil(context.getApplicationContext(), new BDLocationUtil.LocationListener() {
                        @Override
                        public void getLocation(BDLocation location) {
                            // Fixes without an address string are ignored, and the client keeps
                            // running until one with an address, or an error, arrives.
                            if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
                                bdLocationUtil.getmLocationClient().stop();
                                tvLocation.setText(location.getAddress().address);
                                // The stored fix is what the next submit sends to followUp.
                                ClientFollowActivity.this.location = location;
                            }
                        }

                        @Override
                        public void error(String msg) {
                            showMessage(msg);
                            // On error the message is shown and locating stops; tapping the
                            // address label starts it again.
                            bdLocationUtil.getmLocationClient().stop();
                        }
                    });
                    bdLocationUtil.start();

                } else {
                    // A refusal leaves location null and only shows a message.
                    showMessage("您拒绝了定位权限，请前往设置->应用 打开定位权限");
                }
            }
        });
    }
}
