/*
 * Groups five view and presenter pairs for bank cards and balance: listing banks, listing and
 * deleting saved cards, adding a card, withdrawing, and reading paged amount data. Each presenter
 * method builds an optional parameter map, calls one FactoryInters service method, unwraps the
 * reply with DefaultTransformer and forwards either the payload or a bare success signal to its
 * own view. None of the presenters keep state between calls, and nothing here refreshes a list
 * after a delete or add.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.AmountBean;
import com.branetra.bigtree.bean.BankBean;
import com.branetra.bigtree.bean.MyBankBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface BankCollection {

    interface BankListView extends BaseView{
        void getList(List<BankBean> bankBeans);
    }

    class BankListPresenter extends BasePresenter<BankListView>{

        /**
         * Takes no arguments; the returned list is passed to the view as it arrives, whether empty
         * or not.
         */
        public void getList(){
            ServiceFactory.createService(FactoryInters.class)
                    .getBankList()
                    .compose(new DefaultTransformer<List<BankBean>>())
                    .subscribe(new RxSubscriber<List<BankBean>>(mView) {
                        @Override
                        public void onNext(List<BankBean> bankBeans) {
                            mView.getList(bankBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    interface MyBankView extends BaseView{
        void getList(List<MyBankBean> myBankBeans);

        void delete();
    }
    class MyBankPresenter extends BasePresenter<MyBankView>{

        /**
         * Calls getMyBankList rather than getBankList, so although the method name matches
         * BankListPresenter it yields MyBankBean items.
         */
        public void getList(){
            ServiceFactory.createService(FactoryInters.class)
                    .getMyBankList()
                    .compose(new DefaultTransformer<List<MyBankBean>>())
                    .subscribe(new RxSubscriber<List<MyBankBean>>(mView) {
                        @Override
                        public void onNext(List<MyBankBean> bankBeans) {
                            mView.getList(bankBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
        /**
         * Deletes by bankId and signals the view through delete() with no data, so the view has to
         * drop the row itself or call getList again.
         */
        public void delete(String bankId){
            HashMap<String,Object> map = new HashMap<>();
            map.put("bankId",bankId);
            ServiceFactory.createService(FactoryInters.class)
                    .deleteBank(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object bankBeans) {
                            mView.delete();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    interface AddBankView extends BaseView{
        void addSuccess();
    }
    class AddBankPresenter extends BasePresenter<AddBankView>{

        /**
         * Both bankId and cardNo are sent as given; the reply content is ignored and only
         * addSuccess is signalled.
         */
        public void addBank(String bankId,String cardNo){
            HashMap<String,Object> map = new HashMap<>();
            map.put("bankId",bankId);
            map.put("cardNo",cardNo);
            ServiceFactory.createService(FactoryInters.class)
                    .saveBank(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface WithDrawView extends BaseView{
        void outSuccess();
    }

    class WithDrawPresenter extends BasePresenter<WithDrawView>{

        /**
         * number is passed as a String with no parsing or range check here, so any formatting of
         * the amount has to happen before this call.
         */
        public void withDraw(String bankId,String number){
            HashMap<String,Object> map = new HashMap<>();
            map.put("bankId",bankId);
            map.put("number",number);
            ServiceFactory.createService(FactoryInters.class)
                    .withDraw(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.outSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface AmountView extends BaseView{
        void getAmount(AmountBean amountBean);
    }

    class AmountPresenter extends BasePresenter<AmountView>{

        /**
         * page is autoboxed to an Integer in the map; each call delivers one page's AmountBean, so
         * combining pages is left to the view.
         */
        public void getAmount(int page){
            HashMap<String,Object> map = new HashMap<>();
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .getAmount(map)
                    .compose(new DefaultTransformer<AmountBean>())
                    .subscribe(new RxSubscriber<AmountBean>(mView) {
                        @Override
                        public void onNext(AmountBean amountBean) {
                            mView.getAmount(amountBean);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }
}
