package com.brarefen.common.base;

import androidx.lifecycle.ViewModel;

/**
 * Common view model type of the screens that keep no presenter.
 */
public class BaseViewModel extends ViewModel {
}
