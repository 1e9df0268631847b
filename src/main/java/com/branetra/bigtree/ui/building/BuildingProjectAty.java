/*
 * Shows one of two screens from a single layout, chosen by whether a document arrived in the
 * intent. initData reads both extras before initView uses them. initView then either fills the
 * document panel and returns, or hides that panel, puts the project list fragment into fl_content
 * and asks the presenter for the building. The presenter's answer comes back through getInfo,
 * which fills the header.
 */
package com.branetra.bigtree.ui.building;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.BuildingInfoBean;
import com.branetra.bigtree.bean.ProjectDetailBean;
import com.branetra.bigtree.presenter.BuildingCollection;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;

/**
 * A building's project documents. Started with the building id in "id" (from the buildings list),
 * it shows the building over the ProjectFragment list; started with a document in "data" (a row
 * tap in that list), it shows that document.
 */
public class BuildingProjectAty extends BaseMvpActivity<BuildingCollection.InfoView, BuildingCollection.InfoPresenter>
        implements BuildingCollection.InfoView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.ll_building)
    LinearLayout llBuilding;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_doc)
    LinearLayout llDoc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * The building id. It is used only when no document was passed.
     */
    String id;
    ProjectDetailBean doc;

    @Override
    public BuildingCollection.InfoPresenter initPresenter() {
        return new BuildingCollection.InfoPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_building_project;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        doc = (ProjectDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        // A document takes precedence: if both extras are present, only the document is shown and
        // no request is made.
        if (doc != null) {
            llBuilding.setVisibility(View.GONE);
            flContent.setVisibility(View.GONE);
            llDoc.setVisibility(View.VISIBLE);
            tvTitle.setText(doc.getTitle());
            tvTime.setText(doc.getAddtime());
            // The body is HTML text held in the bean, so it is rendered from the string rather
            // than fetched from a URL.
            webView.loadDataWithBaseURL("", doc.getContent(), "text/html", "utf-8", null);
            return;
        }
        llDoc.setVisibility(View.GONE);
        // The list fragment gets the same id that the header request below uses, so both show the
        // same building.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, ProjectFragment.newInstance(id))
                .commit();
        presenter.getInfo(id);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Called with the presenter's result. The building name fills both the title bar and the
     * header row.
     */
    @Override
    public void getInfo(BuildingInfoBean buildingInfo) {
        titleBar.setTitleText(buildingInfo.getName());
        ImageLoad.loadRound(activity, imgIcon, buildingInfo.getIcon());
        tvName.setText(buildingInfo.getName());
        tvPrice.setText(buildingInfo.getPrice());
        tvAddress.setText(buildingInfo.getPropertyAddress());
    }
}
