package com.hihonor.com_utils
