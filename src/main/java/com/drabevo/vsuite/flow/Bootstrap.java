/*
 * Interactive console tool that prints a numbered list of menu builder classes, reads a choice,
 * builds the chosen menu, serializes it to JSON and places that JSON on the system clipboard.
 * After the user presses Enter, main calls itself to show the list again. The loop runs until an
 * exception ends it or the process is stopped.
 */
package com.drabevo.vsuite.flow;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.drabevo.vsuite.flow.repo.DemoAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.mycash.MyCashAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.mycash.MyCashTellerMenu;
import com.drabevo.vsuite.flow.repo.customer.mycash.ProvidenceMenu;
import com.drabevo.vsuite.flow.repo.customer.nbs.NbsAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.omari.OmariMenu;
import com.drabevo.vsuite.flow.repo.customer.posb.PosbAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.steward.StewardAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.vas.VasAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoAgentMenu;
import com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoAgentMerchantMenu;
import com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoBranchMenu;
import com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoDsaMenu;
import com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoDtpMenu;
import com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoVendorMenu;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;

public class Bootstrap {
    public static void main(String[] args) {

        // The position in this list is the number shown to the user, so inserting a class in the
        // middle renumbers every entry after it.
        List<Class> classes = new LinkedList<>();

        classes.add(ZanacoAgentMenu.class);
        classes.add(ZanacoAgentMerchantMenu.class);
        classes.add(ZanacoBranchMenu.class);
        classes.add(ZanacoDsaMenu.class);
        classes.add(ZanacoDtpMenu.class);
        classes.add(ZanacoVendorMenu.class);
        classes.add(MyCashAgentMenu.class);
        classes.add(MyCashTellerMenu.class);
        classes.add(OmariMenu.class);
        classes.add(StewardAgentMenu.class);
        classes.add(ProvidenceMenu.class);
        classes.add(DemoAgentMenu.class);
        classes.add(PosbAgentMenu.class);
        classes.add(NbsAgentMenu.class);
        classes.add(VasAgentMenu.class);

        System.out.println("Select menu to copy to clipboard");
        for (int x = 0; x < classes.size(); x++) {
            Class clazz = classes.get(x);
            System.out.println(String.format("%d. %s", x + 1, clazz.getSimpleName()));
        }

        Scanner sc = new Scanner(System.in);
        // Input is 1-based, so typing 3 gives index 2, ZanacoBranchMenu. nextInt sits outside the
        // try, so non-numeric input throws out of main. Entering 0 or a number past the list fails
        // at classes.get inside the try instead.
        int x = sc.nextInt() - 1;

        try {
            // Each listed class needs an accessible no-argument constructor and must extend
            // MenuItemBuilder. Otherwise the reflective call or the cast fails, and the catch
            // below prints the trace and exits.
            MenuItemBuilder menuBuilder = (MenuItemBuilder) classes.get(x).newInstance();
            String json = menuBuilder.create().toJson();
            StringSelection stringSelection = new StringSelection(json);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
            return;
        }

        System.out.println("Copied, paste now before exiting, press enter to run again");
        // The first nextLine consumes the rest of the line left after nextInt; the second is the
        // one that waits for Enter.
        sc.nextLine();
        sc.nextLine();
        // Restarting by recursion adds a stack frame and a new Scanner on System.in for every
        // round.
        main(args);
    }
}
