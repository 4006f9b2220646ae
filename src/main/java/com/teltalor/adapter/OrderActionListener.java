/*
 * Callbacks that ActionClickListener and DeleteDialogListener fire for comment actions and
 * deletions.
 */
package com.teltalor.adapter;

import com.teltalor.model.ArticleComment;

public interface OrderActionListener {
    void onAction(String action, int position);

    void onBeforeDelete();

    void onDelete(ArticleComment order);

}
