/*
 * Function1 that passes a RequestErrorException and the captured FillRefundInfoViewModel to a
 * handler and returns the handler's result. Kind 0 uses onSubmitRefundOrderError and any other
 * kind uses onRefundOrderError.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Лямбды-обработчики ошибок запросов заявки на возврат
 * (onSubmitRefundOrderError/onRefundOrderError), выбор по kind.
 */
public final class RefundErrorHandler implements Function1 {

  public final int kind;
  public final FillRefundInfoViewModel viewModel;

  public RefundErrorHandler(FillRefundInfoViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object o) {
    switch (kind) {
      case 0:
        // The input must be a RequestErrorException: any other type fails at the cast, while null
        // passes through.
        return FillRefundInfoViewModel.onSubmitRefundOrderError(viewModel, (RequestErrorException) o);
      default:
        return FillRefundInfoViewModel.onRefundOrderError(viewModel, (RequestErrorException) o);
    }
  }
}
