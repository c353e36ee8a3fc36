/*
 * Empty view model that inherits all behavior from BaseViewModel.
 */
package com.lanlevel.ellatia.module.home

import com.lanlevel.ellatia.network.base.BaseViewModel

class MainCommonViewModel: BaseViewModel() {

}
