/*
 * Carries one installment row between screens. The Parcel constructor and writeToParcel handle the
 * same fourteen fields in the same order, and CREATOR lets Android rebuild the object from a
 * parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the parcela table, passed between screens as the "parcela" extra.
 */
public class Installment implements Parcelable {
    public long id;
    public long idDespesa;
    public String descricao;
    public double valor;
    /** Due date as yyyyMMdd. */
    public long vencimento;
    public int dia;
    public int mes;
    public int ano;
    /** 0 while unpaid. */
    public long pagamento;
    /** 0 active; 1 replaced or marked for deletion. */
    public int situacao;
    public int flag;
    public String uid;
    public String firebaseId;
    public String needUpdate;

    /**
     * Builds an empty row to fill by hand: every number starts at 0 and every string at null.
     */
    public Installment() {
    }

    /**
     * The reads must follow writeToParcel's order exactly. A Parcel stores no field names, so
     * adding, removing or reordering a field on one side only shifts every later value.
     */
    protected Installment(Parcel in) {
        id = in.readLong();
        idDespesa = in.readLong();
        descricao = in.readString();
        valor = in.readDouble();
        vencimento = in.readLong();
        dia = in.readInt();
        mes = in.readInt();
        ano = in.readInt();
        pagamento = in.readLong();
        situacao = in.readInt();
        flag = in.readInt();
        uid = in.readString();
        firebaseId = in.readString();
        needUpdate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeLong(idDespesa);
        // Strings may be null: writeString records the null and readString gives null back.
        out.writeString(descricao);
        out.writeDouble(valor);
        out.writeLong(vencimento);
        out.writeInt(dia);
        out.writeInt(mes);
        out.writeInt(ano);
        out.writeLong(pagamento);
        out.writeInt(situacao);
        out.writeInt(flag);
        out.writeString(uid);
        out.writeString(firebaseId);
        out.writeString(needUpdate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a parcel, for instance from an Intent extra.
     * createFromParcel defers to the Parcel constructor.
     */
    public static final Creator<Installment> CREATOR = new Creator<Installment>() {
        @Override
        public Installment createFromParcel(Parcel in) {
            return new Installment(in);
        }

        @Override
        public Installment[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new Installment[size];
        }
    };
}
