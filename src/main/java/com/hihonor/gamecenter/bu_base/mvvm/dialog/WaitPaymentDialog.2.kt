package com.hihonor.gamecenter.bu_base.mvvm.dialog
