package com.dorvolia.vagent.posb.model.dao;

import com.drabevo.vsuite.android.core.api.dto.TransactionDto;

import java.util.List;

public interface TransactionDao {

    /** The stored transactions, newest first. */
    List<TransactionDto> findAll();

    /** Replaces the stored transactions with these. */
    void saveAll(List<TransactionDto> transactions);
}
