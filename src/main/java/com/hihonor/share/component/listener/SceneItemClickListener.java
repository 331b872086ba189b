package com.hihonor.share.component.listener;

import androidx.fragment.app.DialogFragment;

import com.hihonor.phoenix.share.AbsShareScene;

/**
 * 场景项点击监听器。<br/>
 * 
 *  
 */
public interface SceneItemClickListener {
	/**
	 * 当场景项点击的时候会调用此方法。<br/>
	 * 
	 * @param dialog
	 *            开放场景的对话框.
	 * @param postion
	 *            场景所在的位置.
	 * @param scene
	 *            被点击的场景
	 * @return 处理结果
	 */
	public boolean onItemClick(DialogFragment dialog, int postion, AbsShareScene scene);
}
