/*
 * Carries the display and download data for one app on an H5 topic page. The only constructor
 * takes a builder. Callers chain builder setters, each storing one value and returning the same
 * builder, then call the builder's builder() method. The init block then copies every builder
 * field into the new bean. The bean's fields stay mutable afterwards, and later changes to the
 * builder do not reach a bean that is already built. The h5ButtonState property converts the
 * stored ButtonState into an H5ButtonState on each read.
 */
package com.hihonor.gamecenter.bu_h5.bean

import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import java.io.Serializable

class TopicsAppInfoBean(builder: TopicsAppInfoBeanBuilder) : Serializable {

	/**
	 * 信息，评论 统计数字
	 */
	var num: Long? = 0
	/**
	 * These start at 0, but the init block overwrites them with the builder values, which can be
	 * null because their setters accept Int?.
	 */
	var order_id: Int? = 0
	var status: Int? = 0
	var proType: Int? = 0
	var pkgChannel: Int? = 0

	var apkName: String? = null

	/**
	 * 包名
	 */
	var pName: String? = null

	/**
	 * 下载外链
	 */
	var downUrl: String? = null

	/**
	 * 头像URL地址
	 */
	var imgUrl: String? = null

	/**
	 * md5值
	 */
	var md5: String? = null

	/**
	 * 文件ID，安装时候，安装包名用
	 */
	var apkId: Int

	/**
	 * 关注数量
	 */
	var hot: Int

	/**
	 * 版本代号
	 */
	var verCode: Int
	/**
	 * Stored as the builder passed it; h5ButtonState reads it on every access, so replacing it
	 * changes what the next read returns.
	 */
	var buttonState: ButtonState? = null
	var onlineDesc: String? = null
	var onlineTm: String? = null

	/**
	 * 分数
	 */
	var score: String? = null
	var description: String? = null

	/**
	 * 版本名称
	 */
	var verName: String? = null
	var verDesc: String? = null
	var brief: String? = null

	/**
	 * 升级时候，新游是否需要预下载
	 */
	var isPreDownload: Boolean? = null

	/**
	 * 新游生效时间
	 */
	var effectTime: String? = null

	/**
	 * 分数
	 */
	var stars = 0f

	/**
	 * 文件大小
	 */
	var fileSize: Long = 0
	var upgradeOrderInfo: AppNode? = null
	/**
	 * Creates a new H5ButtonState on every read, so the result is a snapshot and writing to it
	 * does not change buttonState.
	 */
	val h5ButtonState: H5ButtonState
		get() {
			val h5ButtonState = H5ButtonState()
			h5ButtonState.appKey = 0
			h5ButtonState.packageName = buttonState?.pName
			// Falls back to DOWNLOAD_FREE_STATE when buttonState is null or its newState is null.
			h5ButtonState.state = buttonState?.newState ?: BaseWebViewFragment.DOWNLOAD_FREE_STATE
			h5ButtonState.text = buttonState?.text
			// A missing buttonState or a null progress both become 0.
			h5ButtonState.progress = buttonState?.progress ?: 0
			// True only when newState is exactly 10; with a null buttonState this compares null to
			// 10 and gives false.
			h5ButtonState.isUpdate = buttonState?.newState == 10
			return h5ButtonState
		}

	/**
	 * Runs after the property initializers above, so each builder value replaces the field
	 * default. apkId, hot and verCode have no initializer and are assigned only here, taking the
	 * builder's 0 unless a setter was called.
	 */
	init {
		apkName = builder.apkName
		pName = builder.pName
		downUrl = builder.downUrl
		imgUrl = builder.imgUrl
		md5 = builder.md5
		apkId = builder.apkId
		hot = builder.hot
		verCode = builder.verCode
		buttonState = builder.buttonState
		num = builder.num
		onlineDesc = builder.onlineDesc
		onlineTm = builder.onlineTm
		order_id = builder.orderId
		status = builder.status
		proType = builder.proType
		pkgChannel = builder.pkgChannel
		score = builder.score
		description = builder.description
		verName = builder.verName
		verDesc = builder.verDesc
		brief = builder.brief
		isPreDownload = builder.isPreDownload
		effectTime = builder.effectTime
		stars = builder.stars
		fileSize = builder.fileSize
		upgradeOrderInfo = builder.upgradeOrderInfo
	}

	/**
	 * Holds pending values with the same defaults as the bean. Every field except upgradeOrderInfo
	 * is internal, so code outside this module can set them only through the chained setters.
	 */
	class TopicsAppInfoBeanBuilder {

		/**
		 * 信息，评论 统计数字
		 */
		internal var num: Long? = 0

		/**
		 * 上架排位序
		 */
		internal var orderId: Int? = 0

		/**
		 * 状态
		 */
		internal var status: Int? = 0

		/**
		 * 游戏类型
		 */
		internal var proType: Int? = 0

		/**
		 * 渠道类型
		 */
		internal var pkgChannel: Int? = 0

		/**
		 * 在线数信息
		 */
		internal var onlineDesc: String? = null
		internal var onlineTm: String? = null

		internal var apkName: String? = null

		/**
		 * 包名
		 */
		internal var pName: String? = null

		/**
		 * 下载外链
		 */
		internal var downUrl: String? = null

		/**
		 * 头像URL地址
		 */
		internal var imgUrl: String? = null

		/**
		 * md5值
		 */
		internal var md5: String? = null

		/**
		 * 文件ID，安装时候，安装包名用
		 */
		internal var apkId = 0

		/**
		 * 关注数量
		 */
		internal var hot = 0

		/**
		 * 版本代号
		 */
		internal var verCode = 0
		internal var buttonState: ButtonState? = null

		/**
		 * 分数
		 */
		internal var score: String? = null
		internal var description: String? = null

		/**
		 * 版本名称
		 */
		internal var verName: String? = null
		internal var verDesc: String? = null
		internal var brief: String? = null

		/**
		 * 升级时候，新游是否需要预下载
		 */
		internal var isPreDownload: Boolean? = null

		/**
		 * 新游生效时间
		 */
		internal var effectTime: String? = null

		/**
		 * 分数
		 */
		internal var stars = 0f

		/**
		 * 文件大小
		 */
		internal var fileSize: Long = 0
		/**
		 * Unlike the other builder fields this one is public, so it can be assigned directly as
		 * well as through upgradeOrderInfo().
		 */
		var upgradeOrderInfo: AppNode? = null
		/**
		 * Each setter stores its argument as given, null included, and returns this builder so
		 * calls can be chained; calling a setter twice keeps the last value.
		 */
		fun apkId(apkId: Int): TopicsAppInfoBeanBuilder {
			this.apkId = apkId
			return this
		}

		fun apkName(apkName: String?): TopicsAppInfoBeanBuilder {
			this.apkName = apkName
			return this
		}

		fun brief(brief: String?): TopicsAppInfoBeanBuilder {
			this.brief = brief
			return this
		}

		/**
		 * Despite sharing its name with the companion's builder(), this creates the bean. The
		 * builder stays usable, and each call yields a separate bean holding the values set so
		 * far.
		 */
		fun builder(): TopicsAppInfoBean {
			return TopicsAppInfoBean(this)
		}

		fun buttonState(buttonState: ButtonState?): TopicsAppInfoBeanBuilder {
			this.buttonState = buttonState
			return this
		}

		fun description(description: String?): TopicsAppInfoBeanBuilder {
			this.description = description
			return this
		}

		fun downUrl(downUrl: String?): TopicsAppInfoBeanBuilder {
			this.downUrl = downUrl
			return this
		}

		fun effectTime(effectTime: String?): TopicsAppInfoBeanBuilder {
			this.effectTime = effectTime
			return this
		}

		fun fileSize(fileSize: Long): TopicsAppInfoBeanBuilder {
			this.fileSize = fileSize
			return this
		}

		fun hot(hot: Int): TopicsAppInfoBeanBuilder {
			this.hot = hot
			return this
		}

		fun imgUrl(imgUrl: String?): TopicsAppInfoBeanBuilder {
			this.imgUrl = imgUrl
			return this
		}

		fun isPreDownload(isPreDownload: Boolean?): TopicsAppInfoBeanBuilder {
			this.isPreDownload = isPreDownload
			return this
		}

		fun md5(md5: String?): TopicsAppInfoBeanBuilder {
			this.md5 = md5
			return this
		}

		/**
		 * Passing null here replaces the default 0, so the built bean's num is null.
		 */
		fun num(num: Long?): TopicsAppInfoBeanBuilder {
			this.num = num
			return this
		}

		fun onlineDesc(onlineDesc: String?): TopicsAppInfoBeanBuilder {
			this.onlineDesc = onlineDesc
			return this
		}

		fun onlineTm(onlineTm: String?): TopicsAppInfoBeanBuilder {
			this.onlineTm = onlineTm
			return this
		}

		fun orderId(orderId: Int?): TopicsAppInfoBeanBuilder {
			this.orderId = orderId
			return this
		}

		fun pName(pName: String?): TopicsAppInfoBeanBuilder {
			this.pName = pName
			return this
		}

		fun pkgChannel(pkgChannel: Int?): TopicsAppInfoBeanBuilder {
			this.pkgChannel = pkgChannel
			return this
		}

		fun proType(proType: Int?): TopicsAppInfoBeanBuilder {
			this.proType = proType
			return this
		}

		fun score(score: String?): TopicsAppInfoBeanBuilder {
			this.score = score
			return this
		}

		fun stars(stars: Float): TopicsAppInfoBeanBuilder {
			this.stars = stars
			return this
		}

		fun status(status: Int?): TopicsAppInfoBeanBuilder {
			this.status = status
			return this
		}

		fun upgradeOrderInfo(upgradeOrderInfo: AppNode?): TopicsAppInfoBeanBuilder {
			this.upgradeOrderInfo = upgradeOrderInfo
			return this
		}

		fun verCode(verCode: Int): TopicsAppInfoBeanBuilder {
			this.verCode = verCode
			return this
		}

		fun verDesc(verDesc: String?): TopicsAppInfoBeanBuilder {
			this.verDesc = verDesc
			return this
		}

		fun verName(verName: String?): TopicsAppInfoBeanBuilder {
			this.verName = verName
			return this
		}
	}

	/**
	 * Entry point for building. For example, builder().pName(p).apkId(5).builder() yields a bean
	 * with pName p, apkId 5, hot 0 and a null buttonState.
	 */
	companion object {
		fun builder(): TopicsAppInfoBeanBuilder {
			return TopicsAppInfoBeanBuilder()
		}
	}
}
