/*
 * Runs the form for adding a house listing and sends it through the presenter once every required
 * field is filled. The area comes from a two-level dialog whose data the presenter fetches, and
 * the building comes from BuildAty under request code 1, which also fills the address. Photos are
 * picked under request code 101, and their compressed files are uploaded, with the returned paths
 * added to the grid. The ids in firstArea, secondArea and buildId are shared by these steps, and
 * the area must be chosen before a building can be picked.
 */
package com.branetra.bigtree.ui.house;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ImageGridAdapter;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.presenter.HouseCollection;
import com.branetra.bigtree.ui.mine.BuildAty;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddHouseAty extends BaseMvpActivity<HouseCollection.AddView, HouseCollection.AddPresenter> implements HouseCollection.AddView {

    //标题
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    //区域
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    //面积
    @BindView(R.id.edt_square)
    TextView edtSquare;
    @BindView(R.id.edt_recent)
    TextView edtRecent;
    //备注
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.edt_name)
    TextView edtName;
    @BindView(R.id.edt_mobile)
    TextView edtMobile;
    @BindView(R.id.edt_fang)
    EditText edtFang;
    @BindView(R.id.edt_ting)
    EditText edtTing;
    @BindView(R.id.edt_wei)
    EditText edtWei;
    ImageGridAdapter adapter;
    /**
     * Image cap handed to the grid adapter at creation.
     */
    int max = 18;
    /**
     * The parent area id, filled together with secondArea by the area dialog.
     */
    String firstArea = "";
    /**
     * The child area id, which is also the id passed to BuildAty, so an empty value blocks
     * building selection.
     */
    String secondArea = "";
    /**
     * Set only from the BuildAty result, and cleared whenever the area changes or is removed.
     */
    String buildId = "";
    String address = "";
    String id = "";

    @Override
    protected void initData() {
        adapter = new ImageGridAdapter(activity, max);
        adapter.setNumColumns(3);
        adapter.setSpace(56);
    }

    @Override
    protected void initView() {
        gridView.setAdapter(adapter);
        titleBar.setMenuText("添加");
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Checks run in a fixed order, and the first empty field shows its warning and
                // stops the submit, so later fields are not checked until it is filled.
                if (TextUtils.isEmpty(firstArea)) {
                    showWarningMessage("请选择区域");
                    return;
                }
                if (TextUtils.isEmpty(buildId)) {
                    showWarningMessage("请选择小区");
                    return;
                }
                // The address is read back from the editable field rather than the building bean,
                // so a user's edit after picking a building is what gets sent.
                address = HUtil.ValueOf(tvAddress);
                String fang = HUtil.ValueOf(edtFang);
                String ting = HUtil.ValueOf(edtTing);
                String wei = HUtil.ValueOf(edtWei);
                if (TextUtils.isEmpty(fang)) {
                    showWarningMessage("请输入房间数量");
                    return;
                }
                if (TextUtils.isEmpty(ting)) {
                    showWarningMessage("请输入厅数量");
                    return;
                }
                if (TextUtils.isEmpty(wei)) {
                    showWarningMessage("请输入卫数量");
                    return;
                }
                String square = HUtil.ValueOf(edtSquare);
                String recent = HUtil.ValueOf(edtRecent);
                String remark = HUtil.ValueOf(edtRemark);
                String name = HUtil.ValueOf(edtName);
                String mobile = HUtil.ValueOf(edtMobile);
                if (TextUtils.isEmpty(square)) {
                    showWarningMessage("请输入面积");
                    return;
                }
                if (TextUtils.isEmpty(recent)) {
                    showWarningMessage("请输入租金");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showWarningMessage("请输入业主姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("请输入业主电话");
                    return;
                }
                // The area goes as "parentId,childId", so parent 3 with child 12 sends "3,12". The
                // images go as a JSON string of the adapter's string list.
                presenter.add(id, buildId, firstArea + "," + secondArea, GsonUtils.toJson(adapter.getAllDataToString()), recent, fang, ting, wei, square, address, remark, name, mobile);
            }
        });
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getArea();
            }
        });
        tvBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a child area there is no id to scope the building list, so the user is
                // asked to pick an area first.
                if (TextUtils.isEmpty(secondArea)) {
                    showMessage("请先选择区域");
                } else {
                    Intent intent = new Intent(activity, BuildAty.class);
                    intent.putExtra("id", secondArea);
                    intent.putExtra("name", HUtil.ValueOf(tvArea));
                    // Request code 1 is matched in onActivityResult to read the chosen BuildBean.
                    startActivityForResult(intent, 1);
                }
            }
        });
        adapter.setOnHandleListener(new ImageGridAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {
                // Opens the image viewer over all grid images, starting at the tapped one.
                new ShowImagesDialog(activity).setDatas(adapter.getAllDataToString()).show(position);
            }

            // The pick count is limited by adapter.getSurplus(), and request code 101 is matched
            // in onActivityResult. Compression is on, so each result has a compress path.
            @Override
            public void onAdd() {
                // selectionMode 2: multiple selection
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .maxSelectNum(adapter.getSurplus())
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }
        });
        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current remark length against 600, so 42 characters reads "42/600".
                // This listener does not enforce the limit itself.
                tvCount.setText(HUtil.ValueOf(edtRemark).length() + "/600");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the compressed paths are uploaded. The upload goes through the presenter, and its
        // result comes back later through uploadImg rather than here.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < medias.size(); i++) {
                files.add(new File(medias.get(i).getCompressPath()));
            }
            presenter.upLoadImgs(files, this);
        }
        // The returned BuildBean sets the building id, the name and the address, replacing any
        // address typed earlier.
        if (resultCode == RESULT_OK && requestCode == 1) {
            BuildBean bean = (BuildBean) data.getSerializableExtra("data");
            buildId = bean.getId();
            tvBuild.setText(bean.getName());
            tvAddress.setText(bean.getAddress());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_house;
    }

    @Override
    public HouseCollection.AddPresenter initPresenter() {
        return new HouseCollection.AddPresenter();
    }

    @Override
    public void addSuccess() {
        showMessage("添加成功");
        // The caller gets RESULT_OK before this screen is closed.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public void uploadImg(List<String> paths) {
        // The uploaded paths are appended to the grid, and they are what the submit later
        // serializes.
        adapter.addAllToString(paths);
    }

    @Override
    public void getArea(List<AreaBean> datas) {
        new AreaChooseDialog(activity, datas, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean parent, AreaBean child) {
                // Another area, or none, drops the building picked in the old one.
                if (null == parent || !TextUtils.equals(secondArea, child.getId())) {
                    buildId = "";
                    tvBuild.setText("");
                }
                // A null parent clears both area ids and the label, which leaves the building
                // button blocked again.
                if (null == parent) {
                    firstArea = "";
                    secondArea = "";
                    tvArea.setText("");
                } else {
                    firstArea = parent.getId();
                    secondArea = child.getId();
                    tvArea.setText(child.getName());
                }
            }
        }).show();
    }
}
