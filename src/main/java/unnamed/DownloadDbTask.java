/*
 * Defers one DownloadDbManager write of a DownloadBean until invoke is called. Kind 0 saves, 1
 * updates and any other value replaces, and the manager's return value is passed back unchanged.
 */
package unnamed;

import com.hihonor.appmarket.download.bean.DownloadBean;
import com.hihonor.marketcore.db.DownloadDbManager;

import kotlin.jvm.functions.Function0;

/**
 * Лямбды задач DownloadDbManager над DownloadBean, обёрнутые в Function0;
 * вариант выбирается по kind.
 */
public final class DownloadDbTask implements Function0 {

  /**
   * Set once in the constructor, which takes it last, after the manager and the bean.
   */
  public final int kind;
  public final DownloadDbManager dbManager;
  public final DownloadBean bean;

  public DownloadDbTask(DownloadDbManager dbManager, DownloadBean bean, int kind) {
    this.kind = kind;
    this.dbManager = dbManager;
    this.bean = bean;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return DownloadDbManager.saveBean(dbManager, bean);
      case 1:
        return DownloadDbManager.updateBean(dbManager, bean);
      default:
        return DownloadDbManager.replaceBean(dbManager, bean);
    }
  }
}
