/*
 * Prints the current step's receipt on the device printer. It registers with DeviceHelper, wraps
 * the device's UPrinter in an IngenicoUsdkWriter, and runs the step's template and the view
 * model's response data through a TemplateParser with a fixed list of directives. It then flushes
 * the writer. Any failure is printed and swallowed, and printReceipt always returns null.
 */
package com.dorvolia.vagent.posb.activity;

import com.dorvolia.vagent.posb.pos.DeviceHelper;
import com.dorvolia.vagent.posb.pos.parser.TemplateParser;
import com.dorvolia.vagent.posb.pos.writer.IngenicoUsdkWriter;
import com.usdk.apiservice.aidl.printer.UPrinter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FlowActivity extends com.drabevo.vsuite.android.core.view.activity.FlowActivity {

    @Override
    public Object printReceipt() {

        try {

            DeviceHelper.getInstance().register(true);
            UPrinter devicePrinter = DeviceHelper.getInstance().getPrinter();
            
            String template = getViewModel().getCurrentStep().getReceipt().getTemplateData();
            IngenicoUsdkWriter printer = new IngenicoUsdkWriter(devicePrinter, this.getApplicationContext());
            LinkedHashMap data = getViewModel().getResponse();
            TemplateParser templateParser = new TemplateParser(printer, getDirectives(), data);
            templateParser.parseTemplate(template);
            try {
                // Flushing happens only after parsing finishes. An IOException is rethrown
                // unchecked and then caught by the outer handler.
                printer.flush();

            } catch (IOException ioException) {
                throw new RuntimeException(ioException);
            }
            System.out.println("COMPLETED PRINT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Entries keep their trailing space or hyphen, so "#LT " and "#LT-" are separate directives,
     * and "PT" has no prefix mark.
     */
    private List<String> getDirectives() {

        List<String> list = new ArrayList<>();

        list.add("PT");

        list.add("#LT ");
        list.add("#CT ");
        list.add("#RT ");

        list.add("#LT-");
        list.add("#CT-");
        list.add("#RT-");

        list.add("#BF ");

        list.add("#MT ");
        list.add("#MT-");

        list.add("#NL-");

        return list;
    }

}
