/*
 * Names a list of TrialBeanItem so a JSON array can be parsed into it as one type.
 */
package com.hihonor.gamecenter.bu_h5.bean

class TrialBean : ArrayList<TrialBeanItem>()
