/*
 * A list of TrialBeanItem entries, with no members beyond ArrayList.
 */
package com.hihonor.gamecenter.bu_base.bean

class TrialBean : ArrayList<TrialBeanItem>()
