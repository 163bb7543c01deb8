/*
 * Shows the list of devices shared by this account, page by page, in a pull-to-refresh recycler
 * with a load-more footer. initView wraps the adapter in a LoadMoreWrapper and starts the first
 * refresh. onRefresh resets the page to 1 and asks the presenter for the "shared" list. The
 * presenter's callbacks post message codes 0, 1 and 3 to the Handler, so all list and footer
 * changes happen in handleMessage. page and canLoadMore are shared by the load-more listener and
 * the handler: a result of 10 or more rows turns loading back on, and page advances after each
 * list result.
 */
package login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brace.bracelistview.XListViewFooter;
import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.brace.bracerecyclerview.wrapper.LoadMoreWrapper;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.FragmentListBinding;

import java.util.List;

import login.activity.MyShareDeviceAc;
import login.adapter.MyShareDeviceAdapter;
import login.inter.MyShareDeviceV;
import login.model.ExpandableGroupEntity;
import login.model.MyShareDevice;
import login.presenter.MyShareDeviceP;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import other.base.BraceBaseFragment;

import utils.AcUtils;
import utils.IntentMsg;
import utils.ToastUtils;

public class MyShareDeviceFrg extends BraceBaseFragment implements MyShareDeviceV {
    private FragmentListBinding listBinding;
    private MyShareDeviceP presenter;
    private MyShareDeviceAdapter adapter;
    private List<MyShareDevice> devices;
    private LoadMoreWrapper loadMoreWrapper;
    private XListViewFooter loadMoreFooter;

    /**
     * Stores intentMsg.Id under the key "Id" in the arguments; a null intentMsg leaves the
     * fragment with no arguments.
     */
    public static MyShareDeviceFrg newInstance(IntentMsg intentMsg) {
        MyShareDeviceFrg fragment = new MyShareDeviceFrg();
        if (intentMsg != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Id", intentMsg.Id);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initView() {
        listBinding = (FragmentListBinding) dataBinding;
        presenter = new MyShareDeviceP(this);
        listBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        listBinding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.transparent).sizeResId(com.example.baseutils.R.dimen.dip_1).build());
        adapter = new MyShareDeviceAdapter(context);
        listBinding.recycler.setAdapter(adapter);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreFooter = new XListViewFooter(context);
        loadMoreFooter.setState(XListViewFooter.STATE_HIDE);
        loadMoreWrapper.setLoadMoreView(loadMoreFooter);
        // canLoadMore is cleared before the request, so repeated scroll callbacks while a page
        // loads send no duplicate request; only a list result in handleMessage sets it again.
        loadMoreWrapper.setOnLoadMoreListener(() -> {
            if (canLoadMore) {
                canLoadMore = false;
                loadMoreFooter.setState(XListViewFooter.STATE_LOADING);
                loadShareList();
            }
        });
        // The wrapper replaces the plain adapter as the recycler's adapter and puts the footer row
        // after the adapter's rows.
        listBinding.recycler.setAdapter(loadMoreWrapper);
        loadMoreWrapper.notifyDataSetChanged();
        listBinding.swipe.setColorSchemeResources(R.color.c_B79C7E);
        listBinding.swipe.setOnRefreshListener(this::onRefresh);
        // onRefresh is called directly here, which does not start the swipe indicator, so the
        // spinner is shown by hand first.
        listBinding.swipe.setRefreshing(true);
        onRefresh();

        // Opens MyShareDeviceAc for the tapped row and passes the row's account id in an
        // IntentMsg.
        adapter.setOnItemClickListener((position, item) -> {
            AcUtils.launchActivity(context,
                    MyShareDeviceAc.class,
                    new IntentMsg(item.getAccountId()));
        });
    }

    public final void loadShareList() {
        presenter.getShareList("shared");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selects fragment_list as the layout, which initView casts to FragmentListBinding.
        this.LayoutId = R.layout.fragment_list;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("Id");
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling requests tagged with this fragment and clearing all queued messages keeps
        // late responses from touching views after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }


    public final void onRefresh() {
        // A load-more still under way is dropped, so its page does not land on the new list.
        OkHttpUtils.getInstance().cancelTag(this);
        // A list result still queued from an earlier request is removed, so it is not applied
        // under the reset page.
        handler.removeMessages(0);
        page = 1;
        loadShareList();
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message, including 1 and 3, ends the spinner and sets the footer to no-more;
            // only a list result can reopen loading.
            listBinding.swipe.setRefreshing(false);
            loadMoreFooter.setState(XListViewFooter.STATE_NO_MORE);
            switch (msg.what) {
                case 0:
                    // Example: a first result of 10 rows gives setList, hides the empty view, sets
                    // canLoadMore true and moves page to 2. A next result of 4 rows is appended
                    // and sets canLoadMore false.
                    if (page == 1) {
                        adapter.setList(devices);
                        listBinding.layoutEmpty.setVisibility(adapter.getList().isEmpty() ? View.VISIBLE : View.GONE);
                    } else
                        adapter.appendList(devices);
                    canLoadMore = devices.size() >= 10;
                    loadMoreWrapper.notifyDataSetChanged();
                    page++;
                    break;
                case 1:
                    // canLoadMore is not set here, so after a failed load-more the footer stays at
                    // no-more until a later list result arrives.
                    ToastUtils.showRes(R.string.net_not_good);
                    break;
            }
        }
    };

    @Override
    public void onShowToast(String[] msgs, int type) {
        // msgs must hold at least one element.
        HandleResult.handle(context, msgs[0]);
        // Code 3 matches no case, so handleMessage only stops the spinner and sets the footer to
        // no-more.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        // code, e and type are not read; every failure shows the same network toast.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showList(List<MyShareDevice> list) {
        // The list is kept in a field and handed on by message 0, so the adapter is changed only
        // inside handleMessage.
        devices = list;
        handler.sendEmptyMessage(0);
    }

    /**
     * This screen does not use the results of this callback or the two that follow.
     */
    @Override
    public void showShareDevice(String s) {

    }

    @Override
    public void showShareListDetail(List<ExpandableGroupEntity> list) {

    }

    @Override
    public void showResult(String s) {

    }
}
