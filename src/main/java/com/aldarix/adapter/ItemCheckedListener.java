/*
 * Mirrors a cart row's checkbox into its item's selected flag and the adapter's checked array,
 * then recomputes totals. For a position equal to the item count, it only recomputes totals.
 */
package com.aldarix.adapter;

import android.widget.CompoundButton;

import com.aldarix.activity.protocol.models.CartItem;

class ItemCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

  final CartAdapter adapter;
  private final int position;

  ItemCheckedListener(CartAdapter cartadapter, int i)
  {
    adapter = cartadapter;
    position = i;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
  {
    if (position == adapter.items.size())
    {
      adapter.updateTotal();
      return;
    } else
    {
      ((CartItem)adapter.items.get(position)).selected = flag;
      adapter.checked[position] = flag;
      adapter.updateTotal();
      return;
    }
  }
}
