/*
 * Sets up the application: supplies the main menu built by PosbAgentMenu, registers the
 * TransactionDao and TransactionService implementations with IocUtil during context setup, and
 * unbinds the DeviceHelper service when the app terminates.
 */
package com.dorvolia.vagent.posb;

import com.drabevo.vsuite.android.core.CoreApplication;
import com.drabevo.vsuite.android.core.util.IocUtil;
import com.drabevo.vsuite.flow.model.menu.MenuItem;
import com.drabevo.vsuite.flow.repo.customer.posb.PosbAgentMenu;
import com.dorvolia.vagent.posb.api.TransactionService;
import com.dorvolia.vagent.posb.api.TransactionServiceImpl;
import com.dorvolia.vagent.posb.model.dao.TransactionDao;
import com.dorvolia.vagent.posb.model.dao.TransactionDaoImpl;
import com.dorvolia.vagent.posb.pos.DeviceHelper;

public class Application extends CoreApplication {

    @Override
    public MenuItem getMainMenu() {
        return new PosbAgentMenu().create();
    }

    @Override
    protected void initContext() {
        // initNg is called before the two register calls, and the registrations depend on this
        // order.
        IocUtil.initNg();
        IocUtil.register(TransactionDao.class, new TransactionDaoImpl());
        IocUtil.register(TransactionService.class, new TransactionServiceImpl());
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        
        // Any failure while unbinding is printed and swallowed, so termination still completes.
        try {
            DeviceHelper.getInstance().unbindService();           
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
