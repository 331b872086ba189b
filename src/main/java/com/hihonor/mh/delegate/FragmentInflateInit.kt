package com.hihonor.mh.delegate
