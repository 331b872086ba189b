/*
 * Adapts a view-model error handler to a one-argument function that takes a RequestErrorException
 * and routes it by callbackType: 0 goes to the game career list's error handler, and any other
 * value goes to the view model's general request error handler.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class GameCareerErrorCallback implements Function1 {
    public final int callbackType;
    public final GameCareerViewModel viewModel;

    public GameCareerErrorCallback(GameCareerViewModel viewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        int type = callbackType;
        GameCareerViewModel viewModel = this.viewModel;
        // The cast throws ClassCastException if the argument is not a RequestErrorException; the
        // chosen handler's return value is passed back as the function result.
        RequestErrorException exception = (RequestErrorException) o;
        switch (type) {
            case 0:
                return GameCareerViewModel$requestMyGameCareerList$1.onListRequestError(viewModel, exception);
            default:
                return GameCareerViewModel.onRequestError(viewModel, exception);
        }
    }
}
