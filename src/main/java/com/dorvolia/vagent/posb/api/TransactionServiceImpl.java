/*
 * Fetches the agent's transactions by POSTing an empty JSON body to the backend's "transactions"
 * path, then maps that answer's "transactions" array into an unmodifiable list.
 */
package com.dorvolia.vagent.posb.api;

import com.drabevo.vsuite.android.core.api.dto.TransactionDto;
import com.drabevo.vsuite.android.core.util.HttpUtil;
import com.drabevo.vsuite.android.core.util.JsonUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TransactionServiceImpl implements TransactionService {

    @Override
    public List<TransactionDto> getTransactions() throws IOException {
        return List.of(JsonUtil.MAPPER.treeToValue(HttpUtil.post("transactions", Map.of()).get("transactions"),
                TransactionDto[].class));
    }
}
