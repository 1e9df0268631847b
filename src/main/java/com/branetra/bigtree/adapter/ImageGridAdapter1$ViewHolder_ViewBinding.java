/*
 * Links the cell holder of ImageGridAdapter1 to its image, remove, add and parent views as a
 * ButterKnife Unbinder. The constructor fills the four fields from the cell view, and unbind nulls
 * them and the target once.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class ImageGridAdapter1$ViewHolder_ViewBinding<T extends ImageGridAdapter1.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public ImageGridAdapter1$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws, naming the field, if the cell layout lacks the id or the view has
      // another type.
      target.image = Utils.findRequiredViewAsType(source, R.id.itemImage_image, "field 'image'", ImageView.class);
      target.imageRemove = Utils.findRequiredViewAsType(source, R.id.itemImage_remove, "field 'imageRemove'", ImageView.class);
      target.add = Utils.findRequiredViewAsType(source, R.id.itemImage_image_add, "field 'add'", ImageView.class);
      target.relativeParent = Utils.findRequiredViewAsType(source, R.id.itemImage_parent, "field 'relativeParent'", RelativeLayout.class);
   }

   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.image = null;
         target.imageRemove = null;
         target.add = null;
         target.relativeParent = null;
         this.target = null;
      }
   }
}
