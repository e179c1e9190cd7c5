package app.model;

/**
 * One row of the despesa table.
 */
public class Expense {
    public long id;
    public String descricao;
    public double valor;
    /** Due date of the first installment as yyyyMMdd. */
    public long vencimento;
    public int parcelas;
    public int permanente;
    public String firebaseId;
}
