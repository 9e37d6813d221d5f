package com.dorvolia.vagent.posb.api;

import com.drabevo.vsuite.android.core.api.dto.TransactionDto;

import java.io.IOException;
import java.util.List;

public interface TransactionService {

    /** The logged-in agent's transactions; a refusal or an unreachable backend is an IOException. */
    List<TransactionDto> getTransactions() throws IOException;
}
