package com.skydoves.colorpickerview.listener;

import com.skydoves.colorpickerview.ColorInfo;

/**
 * ColorSelectListener is that can be handled when selecting a color.
 * */
public interface ColorSelectListener extends ColorListener {

  /**
   * onColorSelected(ColorInfo colorInfo, boolean fromUser) is that can be notified when a color has been selected.
   *
   * @param colorInfo The information of selected color.
   * @param fromUser  Whether the color has been selected by the user.
   * */
  void onColorSelected(ColorInfo colorInfo, boolean fromUser);
}
