/*
 * MVP roles for account creation, ending in ProceedToLoginActivity once the server returns a user
 * id.
 */
package com.veldeno.desafioenade.logic.contracts;

import quabeza.base.interfaces.BaseView;

public interface RegisterContract {
    interface View extends BaseView {
        void ProceedToLoginActivity();
    }

    interface Interactor {
        void register(String user, String password);
    }

    interface Presenter {
        void register(String user, String password);
    }
}
