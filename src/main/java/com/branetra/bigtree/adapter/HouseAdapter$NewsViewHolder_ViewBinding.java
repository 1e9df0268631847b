/*
 * Links a house list row holder to its views as a ButterKnife Unbinder. The constructor looks up
 * five required views in the row and stores them on the holder, and unbind later nulls them and
 * drops the target; unbind can follow only a completed constructor and may run just once.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class HouseAdapter$NewsViewHolder_ViewBinding<T extends HouseAdapter.NewsViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public HouseAdapter$NewsViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws, naming the field, if the id is missing from the row or belongs to a
      // view of another type, so item_house must contain all five ids.
      target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
      target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
      target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
   }

   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target shows unbind already ran, so a second call throws rather than passing
      // silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.imgFace = null;
         target.tvHouseName = null;
         target.tvSquare = null;
         target.tvPrice = null;
         target.tvArea = null;
         this.target = null;
      }
   }
}
