/*
 * Supplies the customer book screens: contact lists of ConnecterData filtered by keyword, tags,
 * status or sort, team listings, tagging, three ways of allocating customers to members,
 * department and member lookups, and the area and config data used as filter choices. Each
 * presenter method packs its arguments into a HashMap, calls one FactoryInters method, unwraps the
 * reply with DefaultTransformer and hands the payload or a success signal to its view. The
 * customerList call is reached from four presenters, each with a different set of keys. No
 * presenter keeps state, so every result reflects only the arguments of that one call.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.DepartmentBean;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.branetra.bigtree.bean.MemberBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface BookCollection {


    /**
     * BookView gets contact lists from both getList and getTeamList through the same callback, so
     * it cannot tell which request produced a given list.
     */
    interface BookView extends BaseView {

        void getList(List<ConnecterData> bookListBeans);

    }


    class BookPresenter extends BasePresenter<BookView> {

        /**
         * The sort argument is sent under the key status, not sort, and keywords is put into the
         * map as given, null or empty included.
         */
        public void getList(String keywords,int sort) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keywords", keywords);
            map.put("status",sort);
            ServiceFactory.createService(FactoryInters.class)
                    .customerList(map)
                    .compose(new DefaultTransformer<List<ConnecterData>>())
                    .subscribe(new RxSubscriber<List<ConnecterData>>(mView) {
                        @Override
                        public void onNext(List<ConnecterData> bookListBeans) {
                            mView.getList(bookListBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Lists team entries through directorTeamList with only a keywords filter and reuses the
         * getList view callback, so responses from either method arrive at the same callback in
         * whatever order they complete.
         */
        public void getTeamList(String keywords) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keywords", keywords);
            ServiceFactory.createService(FactoryInters.class)
                    .directorTeamList(map)
                    .compose(new DefaultTransformer<List<ConnecterData>>())
                    .subscribe(new RxSubscriber<List<ConnecterData>>(mView) {
                        @Override
                        public void onNext(List<ConnecterData> bookListBeans) {
                            mView.getList(bookListBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    interface TimeSortView extends BaseView {

        void getList(List<ConnecterData> bookListBeans);

    }


    class TimeSortPresenter extends BasePresenter<TimeSortView> {

        /**
         * Unlike BookPresenter.getList, this sends the integer under the key sort and adds no
         * keywords or status, so customerList receives only a sort entry.
         */
        public void getList(int sort) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("sort", sort);
            ServiceFactory.createService(FactoryInters.class)
                    .customerList(map)
                    .compose(new DefaultTransformer<List<ConnecterData>>())
                    .subscribe(new RxSubscriber<List<ConnecterData>>(mView) {
                        @Override
                        public void onNext(List<ConnecterData> bookListBeans) {
                            mView.getList(bookListBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }


    /**
     * One setSuccess callback serves tagging and all three allocation modes, so the view must
     * track which action it started.
     */
    interface CustomerBookView extends BaseView {

        void getList(List<ConnecterData> bookListBeans);

        void setSuccess();

        void bindTags(List<LablesManagerBean> tags);
    }

    class CustomerBookPresenter extends BasePresenter<CustomerBookView> {


        /**
         * The single customerId string is sent under the plural key customerIds; saveTags goes
         * through CommonSubscriber, built without the view, unlike the list calls.
         */
        public void setTag(String customerId, String tagId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerIds", customerId);
            map.put("tagId", tagId);
            ServiceFactory.createService(FactoryInters.class)
                    .saveTags(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        // Any reply value counts as success; its content is not read.
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Allocates the customers string to one member: memberId goes under member_id and the call
         * is allocateCustomer.
         */
        public void assign(String customers, String memberId) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("customers", customers);
            map.put("member_id", memberId);
            ServiceFactory.createService(FactoryInters.class)
                    .allocateCustomer(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Takes the same inputs as assign, but memberId goes under members and the call is
         * allocateCustomerAvg.
         */
        public void assignMul(String customers, String memberId) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("customers", customers);
            map.put("members", memberId);
            ServiceFactory.createService(FactoryInters.class)
                    .allocateCustomerAvg(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends a number string in place of a customers string, together with members, to
         * allocateCustomerBatch; number is not parsed or checked here.
         */
        public void assignNumber(String number, String memberId) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("number", number);
            map.put("members", memberId);
            ServiceFactory.createService(FactoryInters.class)
                    .allocateCustomerBatch(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Extends BookPresenter.getList with a tags filter; status again carries the sort
         * argument.
         */
        public void getList(String keywords, String tags,int sort) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keywords", keywords);
            map.put("tags", tags);
            map.put("status",sort);
            ServiceFactory.createService(FactoryInters.class)
                    .customerList(map)
                    .compose(new DefaultTransformer<List<ConnecterData>>())
                    .subscribe(new RxSubscriber<List<ConnecterData>>(mView) {
                        @Override
                        public void onNext(List<ConnecterData> bookListBeans) {
                            mView.getList(bookListBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Fetches every tag with no parameters and passes the list to bindTags, a callback
         * separate from setSuccess, so loading tags is never reported as a completed action.
         */
        public void getAllTags() {
            ServiceFactory.createService(FactoryInters.class)
                    .getAllTags()
                    .compose(new DefaultTransformer<List<LablesManagerBean>>())
                    .subscribe(new RxSubscriber<List<LablesManagerBean>>(mView) {
                        @Override
                        public void onNext(List<LablesManagerBean> tags) {
                            mView.bindTags(tags);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    /**
     * Receives department groups and, per department, an ArrayList of members; the concrete
     * ArrayList type follows from the transformer's type argument.
     */
    interface DepartmentView extends BaseView{
        void getList(List<DepartmentBean> departmentBeans);

        void getMember(ArrayList<MemberBean> memberBeans);
    }

    class DepartmentPresenter extends BasePresenter<DepartmentView>{

        /**
         * Requests the department grouping with no parameters.
         */
        public void getList(){
            ServiceFactory.createService(FactoryInters.class)
                    .groupByDepartment()
                    .compose(new DefaultTransformer<List<DepartmentBean>>())
                    .subscribe(new RxSubscriber<List<DepartmentBean>>(mView) {
                        @Override
                        public void onNext(List<DepartmentBean> departmentBeans) {
                            mView.getList(departmentBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Filters members by department_id and name; both are sent as given, so a null name still
         * creates a name entry in the map.
         */
        public void getMemberList(String id,String name){
            HashMap<String,Object> map = new HashMap<>();
            map.put("department_id",id);
            map.put("name",name);
            ServiceFactory.createService(FactoryInters.class)
                    .getAllMemberByDepartment(map)
                    .compose(new DefaultTransformer<ArrayList<MemberBean>>())
                    .subscribe(new RxSubscriber<ArrayList<MemberBean>>(mView) {
                        @Override
                        public void onNext(ArrayList<MemberBean> departmentBeans) {
                            mView.getMember(departmentBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }
    /**
     * Combines filter data, namely areas and config, with the allocation actions and an extended
     * customer list.
     */
    interface CustomerBusAllocateView extends BaseView {
        void getList(List<ConnecterData> bookListBeans);

        void getArea(List<AreaBean> areaBeans);

        void getConfig(NeedConfigBean bean);

        void setSuccess();
    }

    class CustomerBusAllocatePresenter extends BasePresenter<CustomerBusAllocateView>{

        /**
         * Matches AddRemarkPresenter.getArea apart from the view type it reports to.
         */
        public void getArea() {
            ServiceFactory.createService(FactoryInters.class)
                    .getAreaList()
                    .compose(new DefaultTransformer<List<AreaBean>>())
                    .subscribe(new RxSubscriber<List<AreaBean>>(mView) {
                        @Override
                        public void onNext(List<AreaBean> areaBeans) {
                            mView.getArea(areaBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends an empty map to config and, like the other config call, uses CommonSubscriber
         * without the view.
         */
        public void getConfig() {
            HashMap<String, Object> map = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class)
                    .config(map)
                    .compose(new DefaultTransformer<NeedConfigBean>())
                    .subscribe(new CommonSubscriber<NeedConfigBean>() {
                        @Override
                        public void onNext(NeedConfigBean needConfigBean) {
                            mView.getConfig(needConfigBean);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * assign, assignMul and assignNumber here match CustomerBookPresenter's methods of the
         * same names key for key, so a change to one request's keys has to be repeated in the
         * other presenter to keep them aligned.
         */
        public void assign(String customers, String memberId) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("customers", customers);
            map.put("member_id", memberId);
            ServiceFactory.createService(FactoryInters.class)
                    .allocateCustomer(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void assignMul(String customers, String memberId) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("customers", customers);
            map.put("members", memberId);
            ServiceFactory.createService(FactoryInters.class)
                    .allocateCustomerAvg(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void assignNumber(String number, String memberId) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("number", number);
            map.put("members", memberId);
            ServiceFactory.createService(FactoryInters.class)
                    .allocateCustomerBatch(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The widest customerList query: keywords, tags, need, areas, profession and area all go
         * into the map as given, and sort again travels under status. areas and area are separate
         * keys fed by separate arguments, so passing one in place of the other changes the filter.
         */
        public void getList(String keywords, String tags, String need, String areas, String profession,
                            String area,int sort) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keywords", keywords);
            map.put("tags", tags);
            map.put("need", need);
            map.put("areas", areas);
            map.put("profession", profession);
            map.put("area", area);
            map.put("status",sort);
            ServiceFactory.createService(FactoryInters.class)
                    .customerList(map)
                    .compose(new DefaultTransformer<List<ConnecterData>>())
                    .subscribe(new RxSubscriber<List<ConnecterData>>(mView) {
                        @Override
                        public void onNext(List<ConnecterData> bookListBeans) {
                            mView.getList(bookListBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }


    }

}
