package com.brarefen.common.base;

/**
 * Marker type of the presenter a screen hands to {@link BaseActivity#createPresenter}.
 */
public interface BasePresenter {
}
