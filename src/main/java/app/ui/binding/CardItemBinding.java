/*
 * Abstract data binding exposing a card layout's views (two constraint layouts, a title text view
 * and two image views) as public fields, which this class never assigns itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

  public abstract class CardItemBinding extends ViewDataBinding {
  public  ConstraintLayout container;

  public  ConstraintLayout contentLayout;

  public  TextView titleText;

  public  ImageView iconImage;

  public  ImageView thumbnailImage;

  /**
   * Hands all three arguments unchanged to ViewDataBinding.
   */
  protected CardItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
